package internal;

import android.os.RemoteException;

/** Base of the my-location-button callback that the renderer calls. */
public abstract class LocationButtonClickStub {
	public abstract boolean onMyLocationButtonClick() throws RemoteException;
}
