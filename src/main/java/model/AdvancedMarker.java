package model;

import internal.MarkerDelegate;

/** A marker added from AdvancedMarkerOptions. */
public final class AdvancedMarker extends Marker {
	public AdvancedMarker(MarkerDelegate delegate) {
		super(delegate);
	}
}
