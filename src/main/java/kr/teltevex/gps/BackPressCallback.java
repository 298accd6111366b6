/*
 * Back-press handling for the main activity: an open navigation drawer is closed first. Otherwise
 * the activity either shows the rating prompt on qualifying launches or finishes.
 */
package kr.teltevex.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

final class BackPressCallback extends OnBackPressedCallback {
    final SmartGPS gps;
    final Context context;

    BackPressCallback(SmartGPS activity, Context context) {
        // Passing true registers the callback enabled, so it takes every back press.
        super(true);
        gps = activity;
        this.context = context;
    }

    @Override
    public final void handleOnBackPressed() {
        final DrawerLayout drawerLayout = gps.findViewById(R.id.drawer_layout);
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            final boolean smartComment = gps.prefs.getBoolean("smartcomment", true);
            // The prompt needs no ad loaded, the smartcomment preference on (default true), a
            // network, and a launch count of 5, 8, 11 or 14. For example, count 11 gives (11-5)%3
            // = 0, count 12 gives 1, and 17 exceeds 15.
            if (!gps.adLoaded && smartComment && AppUtils.hasNetwork(context) && gps.launchCount >= 5 && ((gps.launchCount - 5) % 3) == 0 && gps.launchCount <= 15) {
                // The light theme is set only while the dialog is built and shown; the brown theme
                // is set afterwards.
                gps.setTheme(R.style.MyTheme_LIGHT);
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.rate_title);
                builder.setIcon(R.drawable.ic_star);
                builder.setMessage(context.getString(R.string.rate_msg));
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogActionListener(context, editor));
                builder.setNegativeButton(R.string.rate_nothanks, new DialogActionListener(editor, context, 1));
                // The Later button uses action 0, which finishes the context as an activity.
                builder.setNeutralButton(R.string.rate_later, new RateDialogClickListener(context, 0));
                builder.show();
                gps.setTheme(R.style.MyTheme_BROWN2_d);
                SmartGPS.setAdLoaded(gps);
            } else {
                gps.finish();
            }
        }
    }
}
