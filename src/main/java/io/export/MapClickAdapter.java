/*
 * Forwards each tap from the delegate's MapClickStub callback to an OnMapClickListener with the
 * tapped LatLng.
 */
package io.export;

import com.google.android.gms.maps.model.LatLng;

import internal.MapClickStub;

final class MapClickAdapter extends MapClickStub {
	final OnMapClickListener listener;

	MapClickAdapter(OnMapClickListener listener) { this.listener = listener; }

	@Override
	public final void onMapClick(LatLng latLng) { listener.onMapClick(latLng); }
}
