/*
 * Gives access to the renderer host's initialization, its renderer type and two camera-update
 * delegates of the type that RendererRegistry's setters take.
 */
package internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The renderer host's entry point, as MapUtils.loadRenderer uses it. */
public interface MapsCreator {
	CameraUpdateFactoryDelegate getLegacyRenderer() throws RemoteException;

	CameraUpdateFactoryDelegate getLatestRenderer() throws RemoteException;

	int getRendererType() throws RemoteException;

	void initialize(IObjectWrapper context, int preferredRenderer) throws RemoteException;
}
