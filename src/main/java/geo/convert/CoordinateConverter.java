/*
 * Every conversion starts from point, which makes a CoordinateRecord holding the latitude and
 * longitude, and then fills that record's text fields for one notation; formatCoordinate joins
 * those fields into one display string. The parsers check each part in order and pass zone, band,
 * easting and northing to fromUtm, so UTM and MGRS input both end in the same inverse projection.
 * The geocoder lookups return null rather than throwing when no geocoder, connection or match is
 * available. The shared static formatters use US symbols, so decimals are written with a dot on
 * any device locale.
 */
package geo.convert;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kr.teltevex.gps.R;

/**
 * Converts WGS84 points to and from the app's notations: decimal degrees, degrees and minutes,
 * degrees, minutes and seconds, UTM, MGRS and addresses. The to-notation methods fill the fields of
 * a CoordinateRecord; the from-notation methods throw IllegalArgumentException with a message for
 * input that names no point.
 */
public abstract class CoordinateConverter {
    /** Latitude bands south to north, the order of the dialog's band spinner. */
    public static final String[] ZONE_LETTERS = letters("CDEFGHJKLMNPQRSTUVWX");
    /** MGRS column letters; the row letters are the first twenty of them, so one index serves both. */
    public static final String[] EASTING_IDS = letters(new String(MgrsTables.EASTING_LETTER_CHARS));
    /**
     * Twenty row letters; parseMgrs looks rows up here, so a column-only letter such as W has no
     * row index and is rejected.
     */
    public static final String[] NORTHING_IDS = letters(new String(MgrsTables.NORTHING_LETTER_CHARS));

    /**
     * US symbols keep the separator a dot, which Double.parseDouble in signed can read back.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);
    /**
     * The patterns pad with zeros: 37.422 prints as 37.422000, 25.32 minutes as 25.3200 and 19.2
     * seconds as 19.20.
     */
    private static final DecimalFormat DEGREES = new DecimalFormat("0.000000", SYMBOLS);
    private static final DecimalFormat MINUTES = new DecimalFormat("0.0000", SYMBOLS);
    private static final DecimalFormat SECONDS = new DecimalFormat("0.00", SYMBOLS);

    /**
     * Keeps the source order, so an index into the result is the character's position in chars.
     */
    private static String[] letters(String chars) {
        String[] result = new String[chars.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(chars.charAt(i));
        }
        return result;
    }

    /**
     * Compares against the upper-cased letter, so 'n' finds N; -1 means no match.
     */
    private static int indexOf(String[] letters, char letter) {
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].charAt(0) == Character.toUpperCase(letter)) return i;
        }
        return -1;
    }

    /**
     * Positions outside 0 to 19 throw ArrayIndexOutOfBoundsException.
     */
    public static char zoneLetterAt(int position) {
        return ZONE_LETTERS[position].charAt(0);
    }

    /**
     * An unknown letter gives 0, band C, instead of -1.
     */
    public static int zoneLetterIndex(char letter) {
        return Math.max(0, indexOf(ZONE_LETTERS, letter));
    }

    /**
     * There are 24 column letters, so positions 0 to 23 are valid.
     */
    public static char squareIdAt(int position) {
        return EASTING_IDS[position].charAt(0);
    }

    /**
     * An unknown letter gives 0, letter A.
     */
    public static int squareIdIndex(char letter) {
        return Math.max(0, indexOf(EASTING_IDS, letter));
    }

    /** name: latitude, label: longitude, six decimals. */
    public static CoordinateRecord toDegrees(double latitude, double longitude) {
        CoordinateRecord record = point(latitude, longitude);
        // For 37.422, -122.084058 this gives name 37.422000 and label -122.084058.
        record.name = DEGREES.format(latitude);
        record.label = DEGREES.format(longitude);
        return record;
    }

    /** name/zoneText: latitude degrees and minutes; label/northingText: longitude's. */
    public static CoordinateRecord toDegreesMinutes(double latitude, double longitude) {
        CoordinateRecord record = point(latitude, longitude);
        // The total is counted in ten-thousandths of a minute before splitting: 37.422 gives
        // 22453200 units, which is 37 degrees with 253200 left over, printed as 25.3200 minutes.
        long lat = units(latitude, 600000);
        long lon = units(longitude, 600000);
        // Units come from the absolute value, so only the degree text carries the sign.
        record.name = degrees(latitude, lat, 600000);
        record.zoneText = MINUTES.format(lat % 600000 / 10000.0);
        record.label = degrees(longitude, lon, 600000);
        record.northingText = MINUTES.format(lon % 600000 / 10000.0);
        return record;
    }

    /**
     * name/zoneText/eastingText: latitude degrees, minutes and seconds; label/northingText/mgrsText:
     * longitude's.
     */
    public static CoordinateRecord toDegreesMinutesSeconds(double latitude, double longitude) {
        CoordinateRecord record = point(latitude, longitude);
        // This is the same split in hundredths of a second: 37.422 gives 13471920, which is 37
        // degrees, 151920 / 6000 = 25 minutes and 1920 left over, or 19.20 seconds. 10.99999999
        // rounds to 3960000, so it shows 11 degrees 0 minutes 0.00 seconds rather than 60 seconds.
        long lat = units(latitude, 360000);
        long lon = units(longitude, 360000);
        record.name = degrees(latitude, lat, 360000);
        record.zoneText = Long.toString(lat % 360000 / 6000);
        record.eastingText = SECONDS.format(lat % 6000 / 100.0);
        record.label = degrees(longitude, lon, 360000);
        record.northingText = Long.toString(lon % 360000 / 6000);
        record.mgrsText = SECONDS.format(lon % 6000 / 100.0);
        return record;
    }

    /** |value| rounded to 1/perDegree degree, so that a rounded-up fraction carries into the degrees. */
    private static long units(double value, long perDegree) {
        return Math.round(Math.abs(value) * perDegree);
    }

    private static String degrees(double value, long units, long perDegree) {
        // The minus is added only while some unit remains, so -0.4 shows as -0 with its sign kept,
        // while a value that rounds to 0 units shows a plain 0.
        return (value < 0 && units > 0 ? "-" : "") + units / perDegree;
    }

    /** utmText: zone, band, description: easting, summary: northing, in whole metres. */
    public static CoordinateRecord toUtm(double latitude, double longitude) {
        UtmPosition utm = new UtmPosition(latitude, longitude);
        CoordinateRecord record = point(latitude, longitude);
        record.utmText = Integer.toString(utm.zone);
        record.band = utm.band;
        // Eastings and northings are rounded to the nearest metre, e.g. 166021.44 becomes 166021.
        record.description = Long.toString(Math.round(utm.easting));
        record.summary = Long.toString(Math.round(utm.northing));
        return record;
    }

    /** utmText: zone, band, columnLetter/rowLetter: 100 km square, description/summary: five digits each. */
    public static CoordinateRecord toMgrs(double latitude, double longitude) {
        MgrsCoordinate mgrs = new MgrsCoordinate(latitude, longitude);
        CoordinateRecord record = point(latitude, longitude);
        record.utmText = Integer.toString(mgrs.zone);
        record.band = mgrs.band;
        record.columnLetter = mgrs.columnLetter;
        record.rowLetter = mgrs.rowLetter;
        record.description = mgrs.eastingText;
        record.summary = mgrs.northingText;
        return record;
    }

    /**
     * Only the coordinates are set here; each caller fills the text fields its notation uses.
     */
    private static CoordinateRecord point(double latitude, double longitude) {
        CoordinateRecord record = new CoordinateRecord();
        record.latitude = latitude;
        record.longitude = longitude;
        return record;
    }

    /** The point in the notation of a GPS tab row: 0 DD, 1 DM, 2 DMS, 3 UTM, 4 MGRS, else its address. */
    public static String formatCoordinate(Context context, double latitude, double longitude, int row) {
        CoordinateRecord r;
        // Row 0 for 37.422, -122.084058 gives "37.422000˚  -122.084058˚", with two spaces between
        // latitude and longitude.
        switch (row) {
            case 0:
                r = toDegrees(latitude, longitude);
                return r.name + "˚  " + r.label + "˚";
            case 1:
                r = toDegreesMinutes(latitude, longitude);
                return r.name + "˚ " + r.zoneText + "'  " + r.label + "˚ " + r.northingText + "'";
            case 2:
                r = toDegreesMinutesSeconds(latitude, longitude);
                return r.name + "˚ " + r.zoneText + "' " + r.eastingText + "\"  " + r.label + "˚ " + r.northingText + "' " + r.mgrsText + "\"";
            case 3:
                r = toUtm(latitude, longitude);
                return r.utmText + r.band + " " + r.description + "E " + r.summary + "N";
            case 4:
                r = toMgrs(latitude, longitude);
                return r.utmText + r.band + " " + r.columnLetter + r.rowLetter + " " + r.description + " " + r.summary;
            // Row 5 and any other number not listed above fall through to the geocoder.
            default:
                String address = getAddress(context, latitude, longitude);
                // A null lookup result is replaced by the no_address string resource.
                return address != null ? address : context.getString(R.string.no_address);
        }
    }

    /** Degrees and minutes to decimal degrees; the sign is the degree text's, "-0" included. */
    public static double fromDegreesMinutes(String degrees, double minutes) {
        // Minutes must lie in [0, 60): "-0" with 30 gives -0.5, while 60 throws "Minutes Error
        // (60.0)".
        checkSixty("Minutes", minutes);
        return signed(degrees, minutes / 60.0);
    }

    public static double fromDegreesMinutesSeconds(String degrees, int minutes, double seconds) {
        // The int minutes widen to double for the same check; "-37", 25 and 19.2 give -(37 + 25/60
        // + 19.2/3600) = -37.422.
        checkSixty("Minutes", minutes);
        checkSixty("Seconds", seconds);
        return signed(degrees, minutes / 60.0 + seconds / 3600.0);
    }

    private static void checkSixty(String name, double value) {
        if (value < 0 || value >= 60) throw new IllegalArgumentException(name + " Error (" + value + ")");
    }

    private static double signed(String degrees, double fraction) {
        // The fraction is added to the magnitude and the text's sign is applied afterwards, since
        // -37 + 0.422 would give -36.578; reading the sign from the text also keeps it for "-0".
        double value = Math.abs(Double.parseDouble(degrees)) + fraction;
        return degrees.trim().startsWith("-") ? -value : value;
    }

    /** "zone band easting northing", e.g. "31 N 166021 0"; latitude and longitude in the record. */
    public static CoordinateRecord parseUtm(String text) {
        // Any run of whitespace separates the parts, after leading and trailing space is trimmed.
        String[] parts = text.trim().split("\\s+");
        if (parts.length != 4) throw new IllegalArgumentException("UTM Error (" + text + ")");
        // The checks run in part order, so the first bad part names the error.
        int zone = checkZone(parts[0]);
        char band = checkBand(parts[1]);
        double easting = Double.parseDouble(parts[2]);
        double northing = Double.parseDouble(parts[3]);
        // A non-numeric part throws NumberFormatException, which is itself an
        // IllegalArgumentException.
        if (easting < 100000 || easting >= 900000) throw new IllegalArgumentException("Easting Error (" + parts[2] + ")");
        if (northing < 0 || northing > 10000000) throw new IllegalArgumentException("Northing Error (" + parts[3] + ")");
        // fromUtm uses the band letter to pick the hemisphere.
        return fromUtm(zone, band, easting, northing);
    }

    /** "zone band column row easting northing", e.g. "31 N E K 66021 0", five digits at most each. */
    public static CoordinateRecord parseMgrs(String text) {
        // Same splitting as parseUtm, but exactly six parts are needed.
        String[] parts = text.trim().split("\\s+");
        if (parts.length != 6) throw new IllegalArgumentException("MGRS Error (" + text + ")");
        int zone = checkZone(parts[0]);
        char band = checkBand(parts[1]);
        // set runs 0 to 5 over zones 1 to 60: zone 31 gives 0 and zone 32 gives 1.
        int set = (zone - 1) % 6;
        // set % 3 shifts the letter index back by 0, 8 or 16, so each set's eight letters map to 0
        // to 7: in zone 31, E gives 4; in zone 32, J gives 0 and S gives 8, which fails. A part
        // longer than one letter becomes -1.
        int column = parts[2].length() == 1 ? indexOf(EASTING_IDS, parts[2].charAt(0)) - set % 3 * 8 : -1;
        if (column < 0 || column > 7) throw new IllegalArgumentException("EastingID Error (" + parts[2] + ")");
        // The row index runs 0 to 19; for example, K gives 9.
        int row = parts[3].length() == 1 ? indexOf(NORTHING_IDS, parts[3].charAt(0)) : -1;
        if (row < 0) throw new IllegalArgumentException("NorthingID Error (" + parts[3] + ")");
        // The digits count as metres within the square, so "5" means 5 m, not 50,000 m.
        int east = Integer.parseInt(parts[4]);
        int north = Integer.parseInt(parts[5]);
        if (east < 0 || east > 99999) throw new IllegalArgumentException("Easting Error (" + parts[4] + ")");
        if (north < 0 || north > 99999) throw new IllegalArgumentException("Northing Error (" + parts[5] + ")");
        // Even zone sets start their rows five letters later (see MgrsCoordinate).
        if (set % 2 == 1) row = (row + 15) % 20;
        // For "31 N E K 66021 0", set 0 keeps row 9, giving northing 900000 and easting (4 + 1) *
        // 100000 + 66021 = 566021.
        double northing = row * 100000.0 + north;
        // Row letters repeat every 2,000 km, so 2,000,000 is added until the band's minimum is
        // reached; band N's minimum of 0 leaves 900000 as it is, while band U's minimum of
        // 4,400,000 lifts it to 4,900,000. checkBand has already made the band index valid.
        while (northing < MgrsTables.MIN_NORTHINGS[indexOf(ZONE_LETTERS, band)][0]) {
            northing += 2000000;
        }
        // column + 1 puts column 0 at 100 km, matching the easting range parseUtm accepts.
        return fromUtm(zone, band, (column + 1) * 100000.0 + east, northing);
    }

    private static int checkZone(String text) {
        // Integer.parseInt rejects text such as "31N" with NumberFormatException before the 1 to
        // 60 range check.
        int zone = Integer.parseInt(text);
        if (zone < 1 || zone > 60) throw new IllegalArgumentException("ZoneNum Error (" + zone + ")");
        return zone;
    }

    private static char checkBand(String text) {
        if (text.length() != 1 || indexOf(ZONE_LETTERS, text.charAt(0)) < 0) throw new IllegalArgumentException("ZoneChar Error (" + text + ")");
        // The letter is returned upper-cased because fromUtm compares it with 'N', and any
        // lower-case letter would sort above 'N' and be read as northern.
        return Character.toUpperCase(text.charAt(0));
    }

    /**
     * Inverse of UtmPosition's Coticchia-Surace projection on the WGS84 ellipsoid. Bands below N
     * are southern, with the 10,000 km false northing.
     */
    private static CoordinateRecord fromUtm(int zone, char band, double easting, double northing) {
        double e2 = 0.006739496742;
        double c = 6399593.626;
        // 0.9996 is the UTM scale factor on the central meridian, and x is the distance from the
        // 500,000 m false easting.
        double x = easting - 500000.0;
        // South of the equator y turns negative: 9,000,000 in band M gives -1,000,000.
        double y = band < 'N' ? northing - 10000000.0 : northing;
        // lat0 is a first latitude in radians taken from the northing alone; the later terms
        // correct it using the easting.
        double lat0 = y / (6366197.724 * 0.9996);
        double cos2 = Math.pow(Math.cos(lat0), 2.0);
        double v = c / Math.sqrt(1.0 + e2 * cos2) * 0.9996;
        double a = x / v;
        double a1 = Math.sin(2.0 * lat0);
        double a2 = a1 * cos2;
        double j2 = lat0 + a1 / 2.0;
        double j4 = (3.0 * j2 + a2) / 4.0;
        double j6 = (5.0 * j4 + a2 * cos2) / 3.0;
        double alpha = 0.75 * e2;
        double beta = 5.0 / 3.0 * alpha * alpha;
        double gamma = 35.0 / 27.0 * alpha * alpha * alpha;
        double bm = 0.9996 * c * (lat0 - alpha * j2 + beta * j4 - gamma * j6);
        double b = (y - bm) / v;
        double zeta = e2 * a * a / 2.0 * cos2;
        double xi = a * (1.0 - zeta / 3.0);
        double eta = b * (1.0 - zeta) + lat0;
        double deltaLon = Math.atan(Math.sinh(xi) / Math.cos(eta));
        double tau = Math.atan(Math.cos(deltaLon) * Math.tan(eta));
        double lat = lat0 + (1.0 + e2 * cos2 - 1.5 * e2 * Math.sin(lat0) * Math.cos(lat0) * (tau - lat0)) * (tau - lat0);
        // deltaLon is the offset from the zone's central meridian, and zone * 6 - 183 is that
        // meridian in degrees: 3 for zone 31 and -3 for zone 30.
        return point(Math.toDegrees(lat), Math.toDegrees(deltaLon) + zone * 6 - 183);
    }

    /** The address of a point, or null when no geocoder answers or none is found. */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            // Returns null at once when the platform reports no geocoder; the lookup asks for one
            // result only.
            if (!Geocoder.isPresent()) return null;
            // Geocoder throws IOException when the lookup service cannot be reached and
            // IllegalArgumentException for out-of-range coordinates; both are printed and turned
            // into null.
            return firstLine(new Geocoder(context).getFromLocation(latitude, longitude, 1));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The point of an address text, its found address as name, or null when none is found. */
    public static CoordinateRecord findLocation(Context context, String text) {
        try {
            // Blank text returns null before any geocoder is built.
            if (!Geocoder.isPresent() || text.trim().isEmpty()) return null;
            List<Address> found = new Geocoder(context).getFromLocationName(text, 1);
            // A match without a latitude counts as no match.
            if (found == null || found.isEmpty() || !found.get(0).hasLatitude()) return null;
            CoordinateRecord record = point(found.get(0).getLatitude(), found.get(0).getLongitude());
            String line = firstLine(found);
            // When the found address has no lines, the input text itself becomes the name.
            record.name = line != null ? line : text;
            return record;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The address found for a text, or null. */
    public static String verifyAddress(Context context, String text) {
        CoordinateRecord record = findLocation(context, text);
        // Because findLocation falls back to the input text, a non-null result may be that text
        // rather than a geocoded line.
        return record != null ? record.name : null;
    }

    private static String firstLine(List<Address> found) {
        // getMaxAddressLineIndex is -1 for an address with no lines, so only the first line of the
        // first result is ever returned.
        if (found == null || found.isEmpty() || found.get(0).getMaxAddressLineIndex() < 0) return null;
        return found.get(0).getAddressLine(0);
    }
}
