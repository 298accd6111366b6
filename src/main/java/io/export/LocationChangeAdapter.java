/*
 * Forwards location changes from the map delegate to an OnMyLocationChangeListener, unwrapping
 * each payload first.
 */
package io.export;

import android.location.Location;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import internal.LocationChangeStub;

final class LocationChangeAdapter extends LocationChangeStub {
	final OnMyLocationChangeListener listener;

	LocationChangeAdapter(OnMyLocationChangeListener listener) { this.listener = listener;  }

	/**
	 * A wrapped object that is not a Location makes the cast throw ClassCastException.
	 */
	@Override
	public final void onMyLocationChange(IObjectWrapper wrapper) { listener.onMyLocationChange((Location)ObjectWrapper.unwrap(wrapper)); }
}
