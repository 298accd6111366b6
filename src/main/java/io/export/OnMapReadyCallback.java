package io.export;

/**
 * Callback for when the map is ready to be used.
 */
public interface OnMapReadyCallback {
	/**
	 * Called when the map is ready to be used.
	 *
	 * @param map the map, backed by the renderer's map delegate.
	 */
	void onMapReady(GoogleMapWrapper map);
}
