/*
 * Fakes the Google Maps renderer. It keeps markers, camera and map type, and renders them as a
 * `TextView`'s text instead of map tiles. Taps become map clicks, and a long press becomes the
 * my-location button, whereas Google Maps reports a long press as a map long-click and has a
 * separate button.
 */
package com.google.android.gms.maps.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import internal.MapDelegate;
import internal.CameraUpdateFactoryDelegate;
import internal.LocationButtonClickStub;
import internal.LocationChangeStub;
import internal.MapClickStub;
import internal.MapsCreator;
import internal.MarkerDelegate;

/**
 * Stand-in for the Google Maps renderer, which lives in Google Play services and is not rebuilt
 * here. It keeps the markers, the camera's target and zoom and the map type, and its view shows
 * them as text: no tiles are drawn. A tap on the view reports the point under the tap (Web
 * Mercator at the camera's zoom) to the map-click callback, a long press is the my-location
 * button, and my-location changes come from the platform's LocationManager. No camera animation
 * runs, so there is nothing to stop or recycle.
 */
public final class RendererHost implements MapsCreator, MapDelegate, CameraUpdateFactoryDelegate {
    private static final String[] MAP_TYPES = {"None", "Normal", "Satellite", "Terrain", "Hybrid"};

    private final List<Marker> markers = new ArrayList<>();
    private Context context;
    private TextView view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private int mapType = 1;
    private MapClickStub clickListener;
    private LocationButtonClickStub buttonListener;

    private static final class Camera {
        final LatLng target;
        final float zoom;

        Camera(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    private final class Marker implements MarkerDelegate {
        final LatLng position;
        final String title;
        boolean infoWindowShown;

        Marker(MarkerOptions options) {
            position = options.getPosition();
            title = options.getTitle();
        }

        @Override
        public void showInfoWindow() {
            for (Marker marker : markers) marker.infoWindowShown = marker == this;
            refresh();
        }
    }

    // MapsCreator
    @Override
    public CameraUpdateFactoryDelegate getLegacyRenderer() {
        return this;
    }

    @Override
    public CameraUpdateFactoryDelegate getLatestRenderer() {
        return this;
    }

    @Override
    public int getRendererType() {
        return 2;
    }

    @Override
    public void initialize(IObjectWrapper context, int preferredRenderer) {
        this.context = ObjectWrapper.unwrap(context);
    }

    // CameraUpdateFactoryDelegate
    @Override
    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return ObjectWrapper.wrap(new Camera(latLng, zoom));
    }

    @Override
    public void recycle() {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    // MapDelegate
    @Override
    public MarkerDelegate insertMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        refresh();
        return marker;
    }

    @Override
    public void clear() {
        markers.clear();
        refresh();
    }

    @Override
    public CameraUpdateFactoryDelegate getCameraUpdateDelegate() {
        return this;
    }

    @Override
    public void moveCameraInternal(IObjectWrapper update) {
        Camera camera = ObjectWrapper.unwrap(update);
        target = camera.target;
        zoom = camera.zoom;
        refresh();
    }

    @Override
    public void setMapTypeInternal(int type) {
        mapType = type;
        refresh();
    }

    /**
     * Empty because this renderer never animates the camera. In Google Maps this call stops a
     * running camera animation.
     */
    @Override
    public void stopAnimationInternal() {
    }

    @Override
    public void setOnMapClickListenerInternal(MapClickStub listener) {
        clickListener = listener;
    }

    @Override
    public void setOnMyLocationButtonClickListenerInternal(LocationButtonClickStub listener) {
        buttonListener = listener;
    }

    /** Reports the last known fix at once, then each new one from the GPS provider. */
    @Override
    public void setOnMyLocationChangeListenerInternal(LocationChangeStub listener) throws RemoteException {
        if (context == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener report = location -> {
            try {
                listener.onMyLocationChange(ObjectWrapper.wrap(location));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        };
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) report.onLocationChanged(last);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, report, Looper.getMainLooper());
    }

    /** The map's view; its text is the map's state. */
    public View createView(Context context) {
        this.context = context;
        view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                try {
                    // Any touch held for at least the long-press timeout counts as a my-location
                    // button press here, not as a map click.
                    if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        if (buttonListener != null) buttonListener.onMyLocationButtonClick();
                    } else if (clickListener != null) {
                        clickListener.onMapClick(pointAt(event.getX(), event.getY()));
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                v.performClick();
            }
            return true;
        });
        refresh();
        return view;
    }

    /** The point under view coordinates, the camera target being at the view's centre. */
    LatLng pointAt(float x, float y) {
        // The point is found by projecting with Web Mercator alone, using the camera target and
        // zoom and scaling by the screen density.
        double world = 256 * Math.pow(2, zoom) * context.getResources().getDisplayMetrics().density;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double px = (target.longitude + 180) / 360 * world + x - view.getWidth() / 2.0;
        double py = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * py / world))), px / world * 360 - 180);
    }

    private void refresh() {
        if (view == null) return;
        StringBuilder text = new StringBuilder(String.format(Locale.US, "Map (%s)\nCamera %.6f, %.6f, zoom %.0f",
                mapType >= 0 && mapType < MAP_TYPES.length ? MAP_TYPES[mapType] : "type " + mapType, target.latitude, target.longitude, zoom));
        for (Marker marker : markers) {
            text.append(String.format(Locale.US, "\nMarker %.6f, %.6f", marker.position.latitude, marker.position.longitude));
            if (marker.infoWindowShown) text.append(": ").append(marker.title);
        }
        view.setText(text);
    }
}
