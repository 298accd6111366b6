/*
 * Shared click handler: it closes the settings screen, opens a randomly chosen store listing from
 * the main activity, or plays a sound and opens the GPS dialog from the GPS tab.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles clicks for three kinds of owner. Action 0 expects a PrefActivity, 1 expects a SmartGPS,
 * and any other value expects an GpsTabFragment. An owner of the wrong type throws
 * ClassCastException.
 */
final class ButtonClickListener implements View.OnClickListener {
    final Object owner;
    public final int action;
    public ButtonClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> ((PrefActivity) owner).finish();
            case 1 -> {
                try {
                    final String[] target1 = {"com.example.toolbox", "com.example.unit", "com.example.currency", "com.example.compass"};
                    final String[] target2 = {"com.example.mini", "com.example.unit", "com.example.currency", "com.example.qrcode"};
                    // Both arrays hold four entries, so one index in 0..3 is valid for either. For
                    // example, Math.random() of 0.6 gives index 2.
                    final int randomIndex = (int) (Math.random() * target1.length);
                    // Devices without a compass get the second list, which differs in its first
                    // and last entries.
                    final String appPackName = AppUtils.isCompassSupported((SmartGPS) owner) ? target1[randomIndex] : target2[randomIndex];
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackName));
                    // The listing is started only when some app resolves the web link; otherwise
                    // the click does nothing.
                    if (intent.resolveActivity(((SmartGPS) owner).getPackageManager()) != null) {
                        ((SmartGPS) owner).startActivity(intent);
                    }
                } catch (ActivityNotFoundException | SecurityException e) {
                    e.printStackTrace();
                }
            }
            default -> {
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(0);
                }
                // The intent uses the static GpsTabFragment.activity as its context while the
                // fragment starts it. A fragment that is not attached throws
                // IllegalStateException, which is printed.
                try {
                    ((GpsTabFragment) owner).startActivity(new Intent(GpsTabFragment.activity, DialogGPS.class));
                } catch (ActivityNotFoundException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
