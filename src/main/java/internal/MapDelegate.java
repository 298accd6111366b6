/*
 * Declares the map operations that pass through to the renderer for markers, camera, map display
 * and listener registration, each of which can fail with RemoteException.
 */
package internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.MarkerOptions;

/** The renderer's map delegate, as GoogleMapWrapper calls it. */
public interface MapDelegate {
	MarkerDelegate insertMarker(MarkerOptions options) throws RemoteException;

	void clear() throws RemoteException;

	CameraUpdateFactoryDelegate getCameraUpdateDelegate() throws RemoteException;

	/**
	 * Takes an IObjectWrapper, the type that CameraUpdateFactoryDelegate.newLatLngZoom returns.
	 */
	void moveCameraInternal(IObjectWrapper update) throws RemoteException;

	void setMapTypeInternal(int type) throws RemoteException;

	void stopAnimationInternal() throws RemoteException;

	void setOnMapClickListenerInternal(MapClickStub listener) throws RemoteException;

	void setOnMyLocationButtonClickListenerInternal(LocationButtonClickStub listener) throws RemoteException;

	void setOnMyLocationChangeListenerInternal(LocationChangeStub listener) throws RemoteException;
}
