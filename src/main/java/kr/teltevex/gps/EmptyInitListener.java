/*
 * Receives the callback that fires when mobile ads initialization completes, and ignores the
 * reported status.
 */
package kr.teltevex.gps;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class EmptyInitListener implements OnInitializationCompleteListener
{
	@Override
	public final void onInitializationComplete(final InitializationStatus initializationStatus)
	{
		// Empty
	}
}
