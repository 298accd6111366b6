package kr.teltevex.gps;

import android.content.DialogInterface;

/**
 * Choice 0 plays sound 0 and exports records, 2 plays sound 6 and refreshes the list, and any
 * other value plays sound 5 and dismisses the dialog. Sounds play only when effects are on and the
 * sound player exists.
 */
final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int choice;
    public DialogButtonListener(int choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (choice) {
            case 0 -> {
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(0);
                }
                GpsListFragment.exportRecords();
            }
            case 2 -> {
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(6);
                }
                GpsListFragment.refreshIfNotEmpty();
            }
            default -> {
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(5);
                }
                try {
                    // An IllegalArgumentException from dismiss is logged and ignored.
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
