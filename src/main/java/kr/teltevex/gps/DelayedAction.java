/*
 * Posted task with two modes: code 0 destroys the shared banner ad and collapses the bottom bar to
 * zero height, and any other code relaunches SmartGPS from its static instance.
 */
package kr.teltevex.gps;

import android.content.Intent;
import android.widget.LinearLayout;

final class DelayedAction implements Runnable {
    public final int code;

    public DelayedAction(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0 -> {
                try {
                    if (SmartGPS.bannerAd != null) {
                        SmartGPS.bannerAd.removeAllViews();
                        SmartGPS.bannerAd.destroy();
                        SmartGPS.clearBannerAd();
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // Full width with zero height hides the bar while keeping it in the layout.
                final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                if (SmartGPS.bottomBar != null) {
                    SmartGPS.bottomBar.setLayoutParams(params2);
                }
            }
            default -> {
                SmartGPS.instance.startActivity(new Intent(SmartGPS.instance, SmartGPS.class));
            }
        }
    }
}
