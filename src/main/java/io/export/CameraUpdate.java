package io.export;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

import internal.CameraUpdateFactoryDelegate;
import internal.CameraDelegate;

import model.RemoteFailure;

public final class CameraUpdate {
	/**
	 * Holds whichever constructor argument was given: recycle() needs a CameraUpdateFactoryDelegate and
	 * getWrapped() an IObjectWrapper, so any other kind throws ClassCastException.
	 */
	private final IInterface delegate;

	public CameraUpdate(CameraDelegate delegate) { this.delegate = Preconditions.checkNotNull(delegate, "delegate"); }

	public CameraUpdate(IObjectWrapper wrapped) {
		delegate = (IObjectWrapper)Preconditions.checkNotNull(wrapped);
	}

	public CameraUpdate(CameraUpdateFactoryDelegate delegate) {
		this.delegate = delegate;
	}

	/** Forwards the call to the delegate. */
	public final void recycle() { try { ((CameraUpdateFactoryDelegate)delegate).recycle(); } catch (RemoteException e) { throw new RemoteFailure(e); } }
	/** Returns the delegate as an object wrapper. */
	public final IObjectWrapper getWrapped() { return (IObjectWrapper)delegate; }
}
