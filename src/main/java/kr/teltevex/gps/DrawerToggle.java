/*
 * Drawer toggle for the main toolbar. It hides the banner ad in landscape while the drawer is open
 * and shows it again when the drawer closes.
 */
package kr.teltevex.gps;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import overlay.AdBanner;

final class DrawerToggle extends ActionBarDrawerToggle {
    final SmartGPS gps;
    DrawerToggle(SmartGPS activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity2, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        gps = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (SmartGPS.bannerAd != null && SmartGPS.landscape) {
            SmartGPS.bannerAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (SmartGPS.bannerAd != null && SmartGPS.landscape) {
            SmartGPS.bannerAd.setVisibility(View.INVISIBLE);
        }
        super.onDrawerOpened(drawerView);
        // Each opening stores the current time under app_start_time. It then shows a new AdBanner
        // over the content view, replacing the activity's previous reference.
        gps.editor.putLong("app_start_time", System.currentTimeMillis());
        gps.editor.apply();
        gps.adBanner = new AdBanner(gps, gps.findViewById(android.R.id.content));
        gps.adBanner.show();
    }
}
