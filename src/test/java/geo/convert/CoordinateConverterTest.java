/*
 * Checks CoordinateConverter's conversions between latitude/longitude and the UTM, MGRS and degree
 * texts. It covers fixed expected strings for known points, round trips that must come back within
 * about a metre, and parse errors whose message carries the rejected value. The utm and mgrs
 * helpers join a record's fields with spaces, and that same joined text is what parseUtm and
 * parseMgrs take back.
 */
package geo.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Reference values from PROJ (cs2cs, WGS84). */
public class CoordinateConverterTest {
    private static String utm(double latitude, double longitude) {
        CoordinateRecord r = CoordinateConverter.toUtm(latitude, longitude);
        // The expected strings show the fields in this order: utmText holds the zone, band the
        // letter, description the easting and summary the northing, e.g. "31 N 166021 0" for (0,
        // 0).
        return r.utmText + " " + r.band + " " + r.description + " " + r.summary;
    }

    private static String mgrs(double latitude, double longitude) {
        CoordinateRecord r = CoordinateConverter.toMgrs(latitude, longitude);
        // MGRS adds the 100 km square's column and row letters, and easting and northing become
        // the five-digit metres inside that square.
        return r.utmText + " " + r.band + " " + r.columnLetter + " " + r.rowLetter + " " + r.description + " " + r.summary;
    }

    @Test
    public void utmAndMgrsOfKnownPoints() {
        assertEquals("31 N 166021 0", utm(0, 0));
        assertEquals("31 U 448252 5411944", utm(48.8583, 2.2945));
        assertEquals("56 H 334900 6252291", utm(-33.856784, 151.215297));
        assertEquals("10 S 581045 4142084", utm(37.422018, -122.084057));
        // In MGRS, UTM easting 166021 becomes column A with 66021, and northing 0 is padded to
        // 00000. For the Paris point, UTM gives 448252 / 5411944 but MGRS gives 48251 / 11943,
        // because UTM rounds and MGRS truncates.
        assertEquals("31 N A A 66021 00000", mgrs(0, 0));
        assertEquals("31 U D Q 48251 11943", mgrs(48.8583, 2.2945));
    }

    private static double metres(double[] p, CoordinateRecord back) {
        // Uses a flat approximation of 111320 m per degree of latitude, with longitude scaled by
        // cos(latitude); this is close enough for sub-metre gaps.
        double north = (back.latitude - p[0]) * 111320;
        double east = (back.longitude - p[1]) * 111320 * Math.cos(Math.toRadians(p[0]));
        return Math.hypot(north, east);
    }

    /** UTM text is rounded to the metre, MGRS text cut to it (up to 1.41 m away). */
    @Test
    public void utmAndMgrsGoBackToTheirPointWithinAMetre() {
        // The points include ones just on either side of a zone edge (6°E) and of the equator, one
        // near 8°N, and ones near the 180th meridian and close to UTM's 80°S and 84°N limits.
        double[][] points = {{48.8583, 2.2945}, {-33.856784, 151.215297}, {-22.9519, -43.2105}, {64.1466, -21.9426},
                {-0.0001, 5.9999}, {8.0001, 6.0001}, {-79.5, -179.9}, {83.9, 179.9}};
        for (double[] p : points) {
            // The formatted text is both the parse input and the failure message, so a failing
            // point shows its own text.
            assertTrue(utm(p[0], p[1]), metres(p, CoordinateConverter.parseUtm(utm(p[0], p[1]))) < 1.0);
            // The 1.5 m bound allows for truncating both easting and northing: up to 1 m off in
            // each direction is up to √2 ≈ 1.41 m away.
            assertTrue(mgrs(p[0], p[1]), metres(p, CoordinateConverter.parseMgrs(mgrs(p[0], p[1]))) < 1.5);
        }
    }

    @Test
    public void degreeTextCarriesRoundingAndKeepsTheSign() {
        CoordinateRecord dm = CoordinateConverter.toDegreesMinutes(-33.866667, 151.2083);
        // In the degrees-minutes record, name and zoneText hold the latitude's degrees and
        // minutes, and label and northingText hold the longitude's; 0.2083° × 60 gives 12.4980
        // minutes.
        assertEquals("-33 52.0000 151 12.4980", dm.name + " " + dm.zoneText + " " + dm.label + " " + dm.northingText);
        CoordinateRecord dms = CoordinateConverter.toDegreesMinutesSeconds(10.999999, -0.5);
        // 10.999999° is 59.9964 seconds past 10°59', which rounds to 60.00, so the value carries
        // up to 11 0 0.00; -0.5 keeps its sign by writing -0 degrees.
        assertEquals("11 0 0.00 -0 30 0.00", dms.name + " " + dms.zoneText + " " + dms.eastingText + " " + dms.label + " " + dms.northingText + " " + dms.mgrsText);
        // Degrees are passed as text so that "-0" can carry a sign that the number zero cannot:
        // -0° 30' gives -0.5.
        assertEquals(-0.5, CoordinateConverter.fromDegreesMinutes("-0", 30), 0);
        // 33 + 52/60 + 0.0012/3600 = 33.866667, negated by the "-33".
        assertEquals(-33.866667, CoordinateConverter.fromDegreesMinutesSeconds("-33", 52, 0.0012), 1e-6);
        assertEquals("-122.084057", CoordinateConverter.toDegrees(37.422018, -122.084057).label);
    }

    private static void assertRejected(String message, org.junit.function.ThrowingRunnable parse) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, parse).getMessage());
    }

    @Test
    public void impossibleValuesAreRejectedWithTheirReason() {
        assertRejected("ZoneNum Error (0)", () -> CoordinateConverter.parseUtm("0 N 500000 0"));
        assertRejected("ZoneChar Error (I)", () -> CoordinateConverter.parseUtm("31 I 500000 0"));
        assertRejected("Easting Error (950000)", () -> CoordinateConverter.parseUtm("31 N 950000 0"));
        assertRejected("Northing Error (-1)", () -> CoordinateConverter.parseUtm("31 N 500000 -1"));
        // For zone 31, J is rejected as a column letter and W as a row letter, and 100000 no
        // longer fits the five-digit in-square easting.
        assertRejected("EastingID Error (J)", () -> CoordinateConverter.parseMgrs("31 N J A 0 0"));
        assertRejected("NorthingID Error (W)", () -> CoordinateConverter.parseMgrs("31 N A W 0 0"));
        assertRejected("Easting Error (100000)", () -> CoordinateConverter.parseMgrs("31 N A A 100000 0"));
        // Text with too few fields is rejected as a whole, and the message echoes the full input.
        assertRejected("MGRS Error (31 N A 0 0)", () -> CoordinateConverter.parseMgrs("31 N A 0 0"));
        assertRejected("Minutes Error (60.0)", () -> CoordinateConverter.fromDegreesMinutes("10", 60));
        assertRejected("Seconds Error (-1.0)", () -> CoordinateConverter.fromDegreesMinutesSeconds("10", 0, -1));
        // A non-numeric easting surfaces as the number parser's own NumberFormatException, with no
        // field-named message.
        assertThrows(NumberFormatException.class, () -> CoordinateConverter.parseUtm("31 N east 0"));
    }
}
