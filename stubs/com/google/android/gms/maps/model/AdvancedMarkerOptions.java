package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' AdvancedMarkerOptions: options that GoogleMapWrapper turns into an
 * advanced marker.
 */
public final class AdvancedMarkerOptions extends MarkerOptions {
}
