/*
 * Wraps an OnMyLocationButtonClickListener in the LocationButtonClickStub type the map delegate
 * accepts, passing back the listener's consumed flag.
 */
package io.export;

import internal.LocationButtonClickStub;

final class LocationButtonClickAdapter extends LocationButtonClickStub {
	final OnMyLocationButtonClickListener listener;

	LocationButtonClickAdapter(OnMyLocationButtonClickListener listener) { this.listener = listener; }

	@Override
	public final boolean onMyLocationButtonClick() { return listener.onMyLocationButtonClick(); }
}
