package kr.teltevex.gps;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Intro intro;
    final FullScreenContentCallback fullScreenCallback;

    InterstitialLoadCallback(Intro intro, FullScreenContentCallback fullScreenCallback) {
        this.intro = intro;
        this.fullScreenCallback = fullScreenCallback;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        intro.interstitialAd = ad;
        // When the intro is paused and the ad was not closed, showing is handed to
        // onAdLoadedWhilePaused.
        if(!intro.adClosed && intro.paused) {
            Intro.onAdLoadedWhilePaused(intro);
        }else {
            // An ad arriving more than maxWait ms after startTime is kept but not shown.
            if (System.currentTimeMillis() - intro.startTime > intro.maxWait || intro.interstitialAd == null) {
                return;
            }
            intro.interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            Intro.reportLoadTime(intro);
            // Pads the intro toward 1500 ms but waits at most 500 ms, e.g. loaded at 800 ms gives
            // min(700, 500) = 500 ms. The rest is posted, so the main thread does not wait; an
            // intro paused or ended meanwhile keeps the ad, as above.
            long d = 1500 - (System.currentTimeMillis() - intro.startTime);
            intro.handler.postDelayed(() -> {
                if (intro.paused || intro.isFinishing()) return;
                // The main screen is started first unless the ad was closed. The ad is shown in
                // both cases.
                if (!intro.adClosed) Intro.launchSmartGPS(intro);
                intro.interstitialAd.show(intro);
            }, d > 500 ? 500 : Math.max(d, 0));

        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        intro.interstitialAd = null;
        Intro.reportLoadTime(intro);
        // A failure pads the intro to the full 1500 ms, e.g. failing at 400 ms launches 1100 ms
        // later. The intro's own launch is posted, so the main thread does not wait and a pause
        // drops it; a paused intro launches from onStart instead.
        long d = 1500 - (System.currentTimeMillis() - intro.startTime);
        if (!intro.adClosed && !intro.paused) intro.handler.postDelayed(intro.launchTask, Math.max(d, 0));
    }
}
