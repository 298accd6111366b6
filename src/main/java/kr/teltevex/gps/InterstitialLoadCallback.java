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
            // Pads the intro toward 1500 ms but sleeps at most 500 ms, e.g. loaded at 800 ms gives
            // min(700, 500) = 500 ms. The sleep blocks the calling thread.
            if (System.currentTimeMillis() - intro.startTime < 1500) {
                long d = 1500 - (System.currentTimeMillis() - intro.startTime);
                try {
                    Thread.sleep(d > 500 ? 500 : d);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The main screen is started first unless the ad was closed. The ad is shown in both
            // cases.
            if (!intro.adClosed) Intro.launchSmartGPS(intro);
            intro.interstitialAd.show(intro);

        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        intro.interstitialAd = null;
        Intro.reportLoadTime(intro);
        // A failure pads the intro to the full 1500 ms, e.g. failing at 400 ms sleeps 1100 ms.
        if (System.currentTimeMillis() - intro.startTime < 1500) {
            long d = 1500 - (System.currentTimeMillis() - intro.startTime);
            try {
                Thread.sleep(d > 1500 ? 1500 : d);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!intro.adClosed) Intro.launchSmartGPS(intro);
    }
}
