/*
 * Ad callbacks for the main activity: a failed load refreshes its bottom bar, and an opened ad
 * triggers the delayed start and marks the intro as skipped.
 */
package kr.teltevex.gps;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

final class AdEventListener extends AdListener {
    final SmartGPS gps;

    AdEventListener(SmartGPS activity) {
        gps = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        SmartGPS.refreshBottomBar(gps);
    }

    @Override
    public final void onAdOpened() {
        SmartGPS.delayedStart();
        Intro.introSkipped = true;
    }
}
