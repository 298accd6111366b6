package io.export;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;

import model.RemoteFailure;

/** Builds camera updates through the renderer that MapUtils.loadRenderer registered. */
public abstract class CameraUpdateFactory {
	/**
	 * A camera update that centres the map on the point at the zoom level.
	 *
	 * @throws NullPointerException when no renderer has been loaded.
	 */
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		Preconditions.checkNotNull(latLng, "latLng must not be null");
		try { return new CameraUpdate(Preconditions.checkNotNull(RendererRegistry.getLatestRenderer(), "Renderer not loaded").newLatLngZoom(latLng, zoom)); } catch (RemoteException e) { throw new RemoteFailure(e); }
	}
}
