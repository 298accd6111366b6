package internal;

import android.os.RemoteException;

/** The renderer's marker delegate, as Marker calls it. */
public interface MarkerDelegate {
	void showInfoWindow() throws RemoteException;
}
