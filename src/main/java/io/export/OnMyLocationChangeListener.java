package io.export;

import android.location.Location;

/**
 * Interface definition for a callback to be invoked when the user's location changes.
 *
 * @see GoogleMapWrapper#setOnMyLocationChangeListener(OnMyLocationChangeListener)
 */
public abstract interface OnMyLocationChangeListener {
	/**
	 * Called when the user's location changes.
	 *
	 * @param location the new location.
	 */
	public abstract void onMyLocationChange(Location location);
}
