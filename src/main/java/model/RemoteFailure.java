package model;

import android.os.RemoteException;

/** A RemoteException from the renderer, rethrown unchecked. */
public final class RemoteFailure extends RuntimeException {
	public RemoteFailure(RemoteException cause) {
		super(cause);
	}
}
