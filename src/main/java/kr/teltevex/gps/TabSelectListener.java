/*
 * Tab handler for the main activity: it moves the pager to the chosen tab and then runs per-tab
 * work. Tab 1 moves the map and checks location permission; tab 0 refreshes the GPS rows.
 */
package kr.teltevex.gps;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final SmartGPS gps;
    TabSelectListener(SmartGPS activity) {
        gps = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (SmartGPS.pager != null) {
            SmartGPS.pager.setCurrentItem(tab.getPosition());
        }
        if (tab.getPosition() == 1) {
            // The map moves to the last coordinates held by GpsTabFragment before the permission
            // check.
            LocationProvider.moveMap(GpsTabFragment.latitude, GpsTabFragment.longitude, true);
            if (ContextCompat.checkSelfPermission(gps, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 4 identifies this request in the activity's permission result
                // callback.
                ActivityCompat.requestPermissions(gps, new String[]{ACCESS_FINE_LOCATION}, 0x4);
            }
        } else if (tab.getPosition() == 0) {
            GpsTabFragment.refreshRows();
        }
        if (SmartGPS.pager != null) {
            // swiping is disabled on the map tab unless the map is locked
            SmartGPS.pager.setUserInputEnabled(tab.getPosition() != 1 || gps.mapLock);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // empty
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // empty
    }
}
