package model;

import com.google.android.gms.internal.maps.zzad;

/** A marker added from AdvancedMarkerOptions. */
public final class AdvancedMarker extends Marker {
	public AdvancedMarker(zzad delegate) {
		super(delegate);
	}
}
