package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (the served play-services-maps has none of the members
 * the app calls): a marker's position and title, and its type.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private int type;

    /** Sets the position. */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Sets the title, shown in the marker's info window. */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** The marker type: 1 advanced, 0 plain. */
    public int getMarkerType() {
        return type;
    }

    /** Makes these options an advanced marker's. */
    public MarkerOptions makeAdvanced() {
        type = 1;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
