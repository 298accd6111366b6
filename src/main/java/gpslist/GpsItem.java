/*
 * Carries one row's label, icon resource id, two value texts and memo, plus a selection flag kept
 * as a primitive boolean behind Boolean accessors.
 */
package gpslist;

/**
 * Row model for the live GPS list; selected is the only field that can change after construction.
 */
public final class GpsItem {

    private final String label, value1, value2, memo;
    private final int iconResId;
    private boolean selected;

    public GpsItem(String label, int iconResId, String value1, String value2, String memo, Boolean selected) {
        this.label = label;
        this.iconResId = iconResId;
        this.value1 = value1;
        this.value2 = value2;
        this.memo = memo;
        // The flag is unboxed here, so a null Boolean throws NullPointerException; getSelected
        // boxes it again and never returns null.
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getMemo() {
        return memo;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
