package model;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import internal.MarkerDelegate;

/** A marker on the map, over the renderer's marker delegate. */
public class Marker {
	private final MarkerDelegate delegate;

	public Marker(MarkerDelegate delegate) {
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	/** Shows the marker's info window. */
	public final void showInfoWindow() { try { delegate.showInfoWindow(); } catch (RemoteException e) { throw new RemoteFailure(e); } }
}
