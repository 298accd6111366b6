/*
 * Handles GpsListFragment's floating-button clicks, with the mode fixed at construction. Mode 0
 * plays sound 1 and opens or closes the button menu depending on menuOpen. Mode 1 opens dialog 1
 * and any other mode opens dialog 2, each after playing sound 0.
 */
package kr.teltevex.gps;

import android.view.View;

final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    final GpsListFragment owner;

    public ModeClickListener(GpsListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(1);
                }
                if (!GpsListFragment.menuOpen) {
                    GpsListFragment.showFabMenu(owner);
                } else {
                    GpsListFragment.hideFabMenu();
                }
                break;
            case 1:
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(0);
                }
                // The light theme is set just before showDialog and the brown theme is restored
                // right after, so only the dialog call runs under the light theme.
                GpsListFragment.activity.setTheme(R.style.MyTheme_LIGHT);
                GpsListFragment.activity.showDialog(1);
                GpsListFragment.activity.setTheme(R.style.MyTheme_BROWN2_d);
                break;
            default:
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(0);
                }
                GpsListFragment.activity.setTheme(R.style.MyTheme_LIGHT);
                GpsListFragment.activity.showDialog(2);
                GpsListFragment.activity.setTheme(R.style.MyTheme_BROWN2_d);
                break;
        }
    }
}
