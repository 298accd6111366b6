/*
 * Snackbar Settings action: action 1 opens this app's details page in system settings, 2 opens
 * Wi-Fi settings, and any other value does nothing.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

final class SettingsSnackbarListener implements View.OnClickListener {
    final int action;
    final Context context;

    SettingsSnackbarListener(int action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        try {
            switch (action) {
                // The string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
                // package: URI selects this app.
                case 1 -> //noinspection HardCodedStringLiteral
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
                case 2 ->
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            // A missing settings screen or a refused launch is printed, not thrown.
            e.printStackTrace();
        }
    }
}
