/*
 * Back-press handler for Intro. A press within 1200 ms of intro.startTime cancels the pending
 * launch and exits the process. A later press loads the interstitial, launches SmartGPS with a
 * fade and finishes the intro.
 */
package kr.teltevex.gps;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;

final class DoubleBackExitCallback extends OnBackPressedCallback {

    final Intro intro;

    DoubleBackExitCallback(Intro intro) {
        super(true);
        this.intro = intro;
    }

    @Override
    public final void handleOnBackPressed() {
        // For example, a press 1000 ms after startTime exits, while one at 1300 ms launches the
        // main screen.
        if(System.currentTimeMillis() < intro.startTime + 1200) {
            Handler handler = intro.handler;
            if(handler!=null && intro.launchTask!=null) {
                handler.removeCallbacks(intro.launchTask);
            }
            System.exit(0);
        }else{
            intro.loadInterstitial();
            Intro.launchSmartGPS(intro);
            intro.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            Intro.finish(intro);

        }
    }
}
