package kr.teltevex.gps;

import android.widget.TextView;

import model.Marker;

final class SwitchRunnable implements Runnable
{
	public final int type;
	final Object target;

	public SwitchRunnable(final Object child, final int flag)
	{
		type = flag;
		target = child;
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
			final Intro obj = (Intro) target;
			if(!obj.adClosed)
			{
				Intro.finishSplash(obj);
				Intro.launchSmartGPS(obj);
				obj.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			break;

		case 1:
			final Marker marker = (Marker) target;
			marker.showInfoWindow();
			break;

		default:
			// Clear the text
			final TextView viewObj = (TextView) target;
			// A null text view is skipped.
			if(viewObj != null) viewObj.setText("");
			break;
		}
	}
}
