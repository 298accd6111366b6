package kr.teltevex.gps;

import android.widget.TextView;

import model.Marker;

final class SwitchRunnable implements Runnable
{
	public final int type;
	final Object target;

	public SwitchRunnable(final Object target, final int type)
	{
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// type decides how target is cast: 0 Intro, 1 Marker, anything else TextView. A
		// mismatched target throws ClassCastException.
		switch(type)
		{
		case 0:
			// Leave the intro unless its ad was closed
			final Intro intro = (Intro) target;
			if(!intro.adClosed)
			{
				Intro.finishSplash(intro);
				Intro.launchSmartGPS(intro);
				intro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			break;

		case 1:
			final Marker marker = (Marker) target;
			marker.showInfoWindow();
			break;

		default:
			// Clear the text
			final TextView textView = (TextView) target;
			// A null text view is skipped.
			if(textView != null) textView.setText("");
			break;
		}
	}
}
