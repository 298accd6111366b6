/*
 * Converts a latitude and longitude to an MGRS grid reference by first projecting to UTM, then
 * deriving the two 100 km square letters from zone, easting and northing. The remaining metres
 * inside the square become zero-padded digit strings, and toString joins zone, band, letters and
 * digits.
 */
package geo.convert;

public final class MgrsCoordinate {
    char band;
    char columnLetter;
    String eastingText;
    String northingText;
    int precision;
    char rowLetter;
    int zone;
    int northing;

    public MgrsCoordinate(double latitude, double longitude) {
        int i;
        UtmPosition utmPos = new UtmPosition(latitude, longitude);
        int num = utmPos.zone;
        char ch = utmPos.band;
        double eastingValue = utmPos.easting;
        // The column letter set repeats every three zones: (zone-1)%6%3 chooses an 8-letter block
        // and the whole 100 km count of easting picks within it, e.g. zone 31 with easting 448251
        // gives 0*8+4=4, read from table slot 3.
        int n = (num - 1) % 6;
        int ev = (int) Math.floor(eastingValue / 100000.0);
        int eastingIdx = n % 3 * 8 + ev;
        char eIDF = MgrsTables.EASTING_LETTER_CHARS[eastingIdx - 1];
        int zoneNum = utmPos.zone;
        double northingValue = utmPos.northing;
        // Row letters cycle every 2,000,000 m; even zone sets shift by five rows and values past
        // 19 wrap, e.g. northing 5411000 gives 14 in zone 31 and 19 in zone 32.
        double northingMod = northingValue % 2000000.0;
        int zoneSet = (zoneNum - 1) % 6 + 1;
        int nv = (int) Math.floor(northingMod / 100000.0);
        if (zoneSet % 2 == 0) {
            nv += 5;
        }
        nv = nv > 19 ? nv - 20 : nv;
        int northingIdx = nv;
        char nIDF = MgrsTables.NORTHING_LETTER_CHARS[northingIdx];
        // The cast truncates to whole metres before the modulo keeps the offset inside the current
        // 100 km square.
        int eastingPos = (int)utmPos.easting % 100000;
        int northingPos = (int)utmPos.northing % 100000;
        if (num < 1 || num > 60) {
            throw new IllegalArgumentException("ZoneNum Error (" + num + ")");
        }
        if (ch < 'A' || ch > 'Z') {
            throw new IllegalArgumentException("ZoneChar Error (" + ch + ")");
        }
        if (eIDF < 'A' || eIDF > 'Z' || eIDF == 'I' || eIDF == 'O') {
            throw new IllegalArgumentException("EastingID Error (" + eIDF + ")");
        }
        if (nIDF < 'A' || nIDF > 'Z' || nIDF == 'I' || nIDF == 'O') {
            throw new IllegalArgumentException("NorthingID Error (" + nIDF + ")");
        }
        if (eastingPos < 0 || eastingPos > 99999) {
            throw new IllegalArgumentException("Easting Error (" + eastingPos + ")");
        }
        if (northingPos < 0 || northingPos > 99999) {
            throw new IllegalArgumentException("Northing Error (" + northingPos + ")");
        }
        zone = num;
        band = ch;
        columnLetter = eIDF;
        rowLetter = nIDF;
        northing = northingPos;
        // With precision 1 the divisions leave the offsets unchanged and the switch falls to its
        // default of five digits.
        precision = 1;
        int east = (int)Math.floor(eastingPos / precision);
        int north = (int)Math.floor(northing / precision);
        // number of digits for the chosen precision
        switch (precision) {
            case 10: {
                i = 4;
                break;
            }
            case 100: {
                i = 3;
                break;
            }
            case 1000: {
                i = 2;
                break;
            }
            case 10000: {
                i = 1;
                break;
            }
            default: {
                i = 5;
            }
        }
        // Left-pads with zeros to the digit count, so an offset of 3457 becomes "03457".
        this.eastingText = Integer.toString(east);
        int pad = i - eastingText.length();
        while (pad > 0) {
            eastingText = "0" + eastingText;
            pad -= 1;
        }
        this.northingText = Integer.toString(north);
        pad = i - northingText.length();
        while (pad > 0) {
            northingText = "0" + northingText;
            pad -= 1;
        }
    }

    @Override
    public final String toString() {
        // Zones below 10 get a leading zero, giving text such as "05N AB 01234 56789".
        String str = zone < 10 ? "0" : "";
        str = new StringBuilder(str).append(zone).append(Character.toString(band)).append(" ").append(Character.toString(columnLetter)).append(Character.toString(rowLetter)).append(" ").append(eastingText).append(" ").append(northingText).toString();
        return str;
    }
}
