/*
 * Plain mutable holder for one location's latitude and longitude with their UTM and MGRS parts as
 * text; name and label default to empty.
 */
package geo.convert;

public final class CoordinateRecord {
    public char band;
    public char columnLetter;
    public char rowLetter;
    public String description;
    public String northingText;
    public String mgrsText;
    public String name = "";
    public String zoneText;
    public String label = "";
    public String eastingText;
    public String utmText;
    public String summary;
    public double latitude;
    public double longitude;
}
