package model;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzad;

/** A marker on the map, over the renderer's marker delegate. */
public class TaskWorker {
	private final zzad delegate;

	public TaskWorker(zzad delegate) {
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	/** Shows the marker's info window. */
	public final void execute() { try { delegate.showInfoWindow(); } catch (RemoteException e) { throw new RemoteFailure(e); } }
}
