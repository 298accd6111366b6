/*
 * Projects a latitude and longitude onto a UTM zone, latitude band letter, easting and northing in
 * metres. The constructor validates ranges, picks the zone and band, then computes easting and
 * northing by series expressions around the zone's central meridian. The band letter then selects
 * a minimum northing from MgrsTables that the northing is raised to, and both results are rounded
 * to two decimals.
 */
package geo.convert;

public final class UtmPosition {
    char band;
    double easting;
    double northing;
    int zone;

    protected UtmPosition(double latitude, double longitude) {
        double latRad;
        // Bounds are inclusive, so the poles and the ±180 meridian are accepted.
        if (latitude < -90d || latitude > 90d) {
            throw new IllegalArgumentException("Invalid Latitude (" + latitude + ")");
        }
        if (longitude < -180d || longitude > 180d) {
            throw new IllegalArgumentException("Invalid Longitude (" + longitude + ")");
        }
        // Six-degree zones are counted from -180. For example, longitude -3 gives floor(30.5) =
        // 30. Longitude 180 closes zone 60.
        zone = Math.min(60, (int)Math.floor(longitude / 6d + 31d));
        if (latitude < -72d) {
            band = 'C';
        } else if (latitude < -64d) {
            band = 'D';
        } else if (latitude < -56d) {
            band = 'E';
        } else if (latitude < -48d) {
            band = 'F';
        } else if (latitude < -40d) {
            band = 'G';
        } else if (latitude < -32d) {
            band = 'H';
        } else if (latitude < -24d) {
            band = 'J';
        } else if (latitude < -16d) {
            band = 'K';
        } else if (latitude < -8d) {
            band = 'L';
        } else if (latitude < 0d) {
            band = 'M';
        } else if (latitude < 8d) {
            band = 'N';
        } else if (latitude < 16d) {
            band = 'P';
        } else if (latitude < 24d) {
            band = 'Q';
        } else if (latitude < 32d) {
            band = 'R';
        } else if (latitude < 40d) {
            band = 'S';
        } else if (latitude < 48d) {
            band = 'T';
        } else if (latitude < 56d) {
            band = 'U';
        } else if (latitude < 64d) {
            band = 'V';
        } else if (latitude < 72d) {
            band = 'W';
        } else {
            band = 'X';
        }
        latRad = latitude * 3.141592653589793 / 180.0;
        double longRad = longitude * 3.141592653589793 / 180.0;
        // The zone's central meridian in degrees is zone*6-183, e.g. zone 31 gives 3.
        double longOriginRad = (zone * 6 - 183) * 3.141592653589793 / 180.0;
        double cosLat = Math.cos(latRad);
        double cosLatSq = Math.pow(cosLat, 2.0);
        double sinDeltaLong = Math.sin(longRad - longOriginRad);
        // Inverse hyperbolic tangent of sin(Δλ)·cos(lat), which is zero on the central meridian.
        double halfLog = Math.log((sinDeltaLong * cosLat + 1.0) / (1.0 - sinDeltaLong * cosLat)) * 0.5;
        double eccSquared = Math.pow(0.0820944379, 2.0);

        // easting
        double eastingBase = halfLog * 0.9996 * 6.39959362E06 / Math.pow(cosLatSq * eccSquared + 1.0, 0.5);
        double eastingCorr = Math.pow(halfLog, 2.0) * (eccSquared / 2.0);
        // On the central meridian the scaled term is zero, so easting is exactly 500000;
        // round(x*100)*0.01 keeps two decimals.
        easting = Math.round(((cosLatSq * eastingCorr / 3.0 + 1.0) * eastingBase + 500000.0) * 100.0) * 0.01;

        // northing
        double nu = (Math.atan(Math.tan(latRad) / Math.cos(longRad - longOriginRad)) - latRad) * 0.9996
                * 6.399593625E06 / Math.sqrt(cosLatSq * 0.006739496742 + 1.0);
        double northingCorr = (cosLatSq * (Math.pow(halfLog, 2.0) * 0.003369748371) + 1.0) * nu;
        double sin2Lat = Math.sin(latitude * 2.0 * 3.141592653589793 / 180.0);
        double a1 = sin2Lat / 2.0 + latRad;
        double j2 = latRad - a1 * 0.005054622556;
        double j4 = (cosLatSq * sin2Lat + a1 * 3.0) * 4.258201531e-05 / 4.0 + j2;
        double j6 = (cosLatSq * sin2Lat + a1 * 3.0) * 5.0 / 4.0;
        double sinCosSq = cosLatSq * sin2Lat;
        northing = (j4 - (cosLatSq * sinCosSq + j6) * 1.674057895e-07 / 3.0) * 6.3970337875500005E06 + northingCorr;

        // band letter index, skipping 'I' and 'O'
        int latZoneLetterNumber = band - 64;
        if (latZoneLetterNumber > 15) {
            latZoneLetterNumber = latZoneLetterNumber - 1;
        }
        if (latZoneLetterNumber > 9) {
            latZoneLetterNumber = latZoneLetterNumber - 1;
        }
        // Northing is raised in 2,000,000 m steps until it is at least this band's minimum from
        // the table, which lifts negative southern values.
        while (northing < MgrsTables.MIN_NORTHINGS[latZoneLetterNumber - 3][0]) {
            northing = northing + 2000000;
        }
        northing = Math.round(northing * 100.0) * 0.01;
    }
}
