package kr.teltevex.gps;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A geocoder whose answer the test sets, for every Geocoder the app makes. */
@Implements(Geocoder.class)
public class GeocoderShadow {
    /**
     * Shared by every shadowed instance and read on each lookup; until answer(...) runs, lookups
     * return an empty list.
     */
    static List<Address> answer = Collections.emptyList();

    /**
     * Replaces the shared answer with one Locale.US address carrying the given first line and
     * position, so later lookups see exactly that one result.
     */
    static void answer(String line, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        answer = Collections.singletonList(address);
    }

    /**
     * Reporting a geocoder as present lets code that checks isPresent() go on to call the lookups
     * below.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /**
     * Coordinates and maxResults are ignored; the same shared list comes back for any point.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return answer;
    }

    /**
     * The listener is called at once, on the calling thread, so the test sees the result without
     * waiting on a background task.
     */
    @Implementation
    protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
            double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        listener.onGeocode(answer);
    }
}
