package internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** Base of the map-click callback that the renderer calls. */
public abstract class MapClickStub {
	public abstract void onMapClick(LatLng latLng) throws RemoteException;
}
