/*
 * Feeds location fixes into LocationProvider.lastLocation from both the one-time last-location
 * request and map location changes, and answers the my-location button by moving the map to that
 * fix.
 */
package kr.teltevex.gps;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import io.export.OnMyLocationButtonClickListener;
import io.export.OnMyLocationChangeListener;

final class LocationCallback implements OnSuccessListener, OnMyLocationButtonClickListener, OnMyLocationChangeListener {
    // GPS 좌표 변환 후 위치 갱신
    @Override
    public final boolean onMyLocationButtonClick() {
        // With a stored fix, this plays sound 1 when effects are on, moves the map as a non-search
        // call (which also saves the coordinates) and returns false. Without a fix it shows the
        // no_gps toast and returns true.
        if (LocationProvider.lastLocation != null) {
            if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                SmartGPS.soundPlayer.play(1);
            }
            LocationProvider.moveMap(LocationProvider.lastLocation.getLatitude(), LocationProvider.lastLocation.getLongitude(), false);
            return false;
        }
        Toast.makeText(LocationProvider.activity, LocationProvider.activity.getString(R.string.no_gps), Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        if (location != null) {
            LocationProvider.lastLocation = location;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        // The last-location request can deliver null when no fix is known, so a null result leaves
        // any earlier fix in place.
        if (location != null) {
            LocationProvider.lastLocation = location;
        }
    }
}
