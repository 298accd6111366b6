package io.export;

import com.google.android.gms.maps.model.LatLng;

/**
 * An interface for receiving notifications when the map is tapped.
 */
public abstract interface OnMapClickListener {
	/**
	 * Called when the map is tapped.
	 *
	 * @param latLng the location on the map that was tapped.
	 */
	public abstract void onMapClick(LatLng latLng);
}
