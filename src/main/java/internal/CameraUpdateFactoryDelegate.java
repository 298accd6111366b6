package internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/** The renderer's camera delegate: it makes camera updates and takes back the one it handed out. */
public interface CameraUpdateFactoryDelegate extends IInterface {
	IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

	void recycle() throws RemoteException;
}
