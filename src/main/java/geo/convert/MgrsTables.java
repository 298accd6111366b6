package geo.convert;

/**
 * MGRS lookup tables. Letters I and O are never used.
 */
public abstract class MgrsTables {
    /** 100 km column letters: zone sets 1 and 4 use A-H, 2 and 5 J-R, 3 and 6 S-Z. */
    public static final char[] EASTING_LETTER_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    /** 100 km row letters, one per 100 km of northing, repeating every 2,000 km. */
    public static final char[] NORTHING_LETTER_CHARS = "ABCDEFGHJKLMNPQRSTUV".toCharArray();
    /**
     * One row per latitude band from C to X; column 0 is the lowest northing in metres that the
     * band reaches (southern bands with the 10,000 km false northing).
     */
    public static final double[][] MIN_NORTHINGS = {
            {1100000}, {2000000}, {2800000}, {3700000}, {4600000}, {5500000}, {6400000}, {7300000}, {8200000}, {9100000},
            {0}, {800000}, {1700000}, {2600000}, {3500000}, {4400000}, {5300000}, {6200000}, {7000000}, {7900000}
    };
}
