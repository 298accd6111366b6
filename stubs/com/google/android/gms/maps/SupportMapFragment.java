package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.internal.RendererHost;

import internal.RendererLoader;
import io.export.GoogleMapWrapper;
import io.export.MapUtils;
import io.export.OnMapReadyCallback;

/**
 * Stand-in for Google Maps' SupportMapFragment: the served play-services-maps reaches its renderer
 * only through Google Play services. This one loads the renderer through MapUtils and
 * RendererLoader, shows the renderer's view, and hands the ready callback a GoogleMapWrapper
 * over the renderer's map delegate.
 */
public final class SupportMapFragment extends Fragment {
    private GoogleMapWrapper map;
    private OnMapReadyCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        MapUtils.initialize(context);
        try {
            RendererHost renderer = (RendererHost) RendererLoader.create(context, 0);
            map = new GoogleMapWrapper(renderer);
            return renderer.createView(context);
        } catch (GooglePlayServicesNotAvailableException e) {
            TextView error = new TextView(context);
            error.setText("No map renderer (" + e.errorCode + ")");
            return error;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    /** Calls back once the map's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        if (callback != null && map != null && getView() != null) {
            callback.onMapReady(map);
            callback = null;
        }
    }
}
