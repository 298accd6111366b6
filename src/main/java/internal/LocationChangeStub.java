package internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Base of the my-location-change callback that the renderer calls with a wrapped Location. */
public abstract class LocationChangeStub {
	public abstract void onMyLocationChange(IObjectWrapper location) throws RemoteException;
}
