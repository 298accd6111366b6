/*
 * Hosts the map tab, which shows a marker at the coordinates held in GpsTabFragment, titled in the
 * format of that tab's selected row, and tracks the device's last known location. onCreate
 * captures the activity and loads the map renderer, and onViewCreated asks the map fragment for
 * its map. onMapReady then places the camera and marker, stores the map in a static field and
 * turns on location updates. Until then the static map is null, so moveMap and
 * enableLocationUpdates do nothing. Static fields let LocationCallback and other classes reach the
 * map, activity and last fix without an instance.
 */
package kr.teltevex.gps;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import geo.convert.CoordinateConverter;
import io.export.CameraUpdateFactory;
import io.export.GoogleMapWrapper;
import io.export.MapUtils;
import io.export.OnMapReadyCallback;
import io.export.RendererCallback;
import model.Marker;

public class LocationProvider extends Fragment implements RendererCallback, OnMapReadyCallback {
    private int mapType;
    private static GoogleMapWrapper map;
    static Location lastLocation;
    static FragmentActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        MapUtils.loadRenderer(activity.getApplicationContext(), 2, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return layoutInflater.inflate(R.layout.gps_tab1, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.google_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String maptype = PreferenceManager.getDefaultSharedPreferences(activity).getString("maptype", "0");
        mapType = Integer.parseInt(maptype);
        GoogleMapWrapper map = LocationProvider.map;
        if (map != null) {
            // The stored "maptype" value is passed on plus one; for example, "0" becomes
            // setMapType(1). A map that is already ready is updated on each resume.
            map.setMapType(mapType + 1);
        }
    }

    @Override
    public final void onMapReady(GoogleMapWrapper map) {
        LatLng target = new LatLng(GpsTabFragment.latitude, GpsTabFragment.longitude);
        map.setMapType(mapType + 1);
        // Zoom is 15 when the address is longer than one character and 6 otherwise, so an empty
        // address gives a wider view.
        float zoomLevel = GpsTabFragment.address != null && GpsTabFragment.address.length() > 1 ? 15 : 6;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoomLevel));
        MarkerOptions markerOpts = new MarkerOptions();
        markerOpts.position(target);
        markerOpts.title(getAddressText(GpsTabFragment.latitude, GpsTabFragment.longitude));
        Marker marker = map.addMarker(markerOpts);
        // The map is stored only after the marker exists, and before enableLocationUpdates, which
        // needs it to be non-null.
        LocationProvider.map = map;
        map.setOnMapClickListener(new ConsentListener(this));
        enableLocationUpdates();
        // The info window opens so that the title shows without a tap.
        marker.showInfoWindow();
    }

    private static String getAddressText(double lat, double lng) {
        // Row 5 yields the looked-up address or the no_address string; any other row index is
        // passed to formatCoordinate as the format choice.
        int selected = GpsTabFragment.selectedRow;
        if (selected == 5) {
            String address = CoordinateConverter.getAddress(activity, lat, lng);
            if (address == null) {
                address = activity.getString(R.string.no_address);
            }
            return address;
        }
        return CoordinateConverter.formatCoordinate(activity, lat, lng, selected);
    }

    // GPS 위도, 경도를 지도상 살표 갱신
    protected static void moveMap(double lat, double lng, boolean isLocationSearch) {
        // Rounds to six decimal places, so 37.4220184 becomes 37.422018 before it is shown or
        // saved.
        double latitude = Math.round(lat * 1000000.0) / 1000000.0;
        double longitude = Math.round(lng * 1000000.0) / 1000000.0;
        LatLng target = new LatLng(latitude, longitude);
        GoogleMapWrapper map = LocationProvider.map;
        if (map != null) {
            map.clear();
            // A search moves the camera, zooming to 15 with a known address or 7 without, and
            // leaves the saved coordinates alone. Other calls save the rounded coordinates, keep
            // selectedRow, and leave the camera where it is.
            if (isLocationSearch) {
                float z = (GpsTabFragment.address != null && GpsTabFragment.address.length() > 1) ? 15 : 7;
                LocationProvider.map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, z));
            } else {
                GpsTabFragment.saveLocation(-1, latitude, longitude);
            }
            MarkerOptions markerOpts = new MarkerOptions();
            markerOpts.position(target);
            // The title comes from GpsTabFragment's coordinates, which the non-search path has
            // just set to the rounded target.
            String text = getAddressText(GpsTabFragment.latitude, GpsTabFragment.longitude);
            markerOpts.title(text);
            Marker marker = LocationProvider.map.addMarker(markerOpts);
            // The new marker goes to SwitchRunnable on the main thread 100 ms after this call
            // returns.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new SwitchRunnable(marker, 1), 100);
        }
    }

    // 지도상 현재 위치 표시 활성화 신청
    protected static void enableLocationUpdates() {
        // Without fine location permission nothing here is enabled.
        if (map != null && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            try {
                map.stopAnimation();
                map.getCameraUpdate().recycle();
                // Asks the fused provider once for the last known fix, then registers listeners
                // for later fixes and for the my-location button; each gets its own
                // LocationCallback, and all of them write the same static lastLocation.
                LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(new LocationCallback());
                map.setOnMyLocationChangeListener(new LocationCallback());
                map.setOnMyLocationButtonClickListener(new LocationCallback());
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null until a fix arrives through LocationCallback; hasLocation tests exactly that.
     */
    protected static Location getLastLocation() {
        return lastLocation;
    }

    protected static boolean hasLocation() {
        return lastLocation != null;
    }
}
