package io.export;

/**
 * Interface definition for a callback to be invoked when the My Location button is clicked.
 *
 * @see GoogleMapWrapper#setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener)
 */
public abstract interface OnMyLocationButtonClickListener {
	/**
	 * Called when the My Location button is clicked.
	 * @return true if the listener has consumed the event; false otherwise.
	 */
	boolean onMyLocationButtonClick();
}
