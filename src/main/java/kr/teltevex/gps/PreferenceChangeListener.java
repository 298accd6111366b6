/*
 * Handles preference changes for PrefActivity. Index 0 updates mapTypePref and any other index
 * updates floatPositionPref: the new value is parsed as an int, used as the entry index and shown
 * as the summary. A value that is not an int makes parseInt throw NumberFormatException.
 */
package kr.teltevex.gps;

import android.preference.Preference;

final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public final int index;
    final PrefActivity activity;

    public PreferenceChangeListener(PrefActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object i_v) {
        switch (index) {
            case 0:
                activity.mapTypePref.setValueIndex(Integer.parseInt(i_v.toString()));
                activity.mapTypePref.setSummary(activity.mapTypePref.getEntry());
                break;
            default:
                activity.floatPositionPref.setValueIndex(Integer.parseInt(i_v.toString()));
                activity.floatPositionPref.setSummary(activity.floatPositionPref.getEntry());
                break;
        }
        // Returning true lets the preference keep the new value.
        return true;
    }
}
