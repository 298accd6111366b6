/*
 * Mutable record for one history row: date, time, two value strings, a memo and a selected flag
 * that drives row styling.
 */
package gpslist;

public final class GpsHistoryItem {

    private String date, time, value1, value2, memo;
    /**
     * Held as a primitive, so the boxed Boolean passed to the constructor and setter is unboxed;
     * passing null throws NullPointerException.
     */
    private boolean selected = false;

    public GpsHistoryItem(String date, String time, String value1, String value2, String memo, Boolean selected) {
        this.date = date;
        this.time = time;
        this.value1 = value1;
        this.value2 = value2;
        this.memo = memo;
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Returns a boxed copy of the primitive flag, never null; callers unbox it with
     * booleanValue().
     */
    public Boolean getSelected() {
        return selected;
    }

    public String getTime() {
        return time;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    /**
     * A null argument throws NullPointerException on unboxing; true makes the history row show its
     * menu and selected colours.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
