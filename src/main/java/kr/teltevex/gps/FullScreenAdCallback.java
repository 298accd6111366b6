/*
 * Ad display callback for Intro that clears intro.interstitialAd as soon as the ad is shown.
 * Dismissal and a failure to show change no intro state.
 */
package kr.teltevex.gps;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class FullScreenAdCallback extends FullScreenContentCallback {

    final Intro intro;

    FullScreenAdCallback(Intro intro) {
        this.intro = intro;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int flag = Intro.defaultFlag;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        intro.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
