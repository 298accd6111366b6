/*
 * Shows the current coordinates as a six-row list, one row per format, and keeps those coordinates
 * and the chosen row in static fields that the map tab and the row listeners read and write.
 * Coordinates persist as strings under "inputlat" and "inputlong", and the chosen row persists
 * under "rowselectedgps". onCreate captures the activity and preferences, and onViewCreated builds
 * the list and restores the chosen row. onResume then reloads the coordinates, places the floating
 * button and rebuilds the rows through refreshRows. saveLocation changes the coordinates without
 * redrawing, and onStop saves the row.
 */
package kr.teltevex.gps;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import geo.convert.CoordinateConverter;
import geo.convert.CoordinateRecord;
import gpslist.GpsItem;
import gpslist.GpsListAdapter;
import gpslist.ItemTouchConsumer;

import java.util.ArrayList;

public class GpsTabFragment extends Fragment {

    static GpsListAdapter adapter;
    static FragmentActivity activity;
    private static SharedPreferences prefs;
    private View rootView;
    /**
     * Index i labels row i as built by refreshRows; the address row at index 5 takes its title
     * from a string resource instead of modeNames[5].
     */
    private static final String[] modeNames = new String[] {"DD.dddddd˚", "DD˚ MM.mm'", "DD˚ MM' SS\"", "UTM", "MGRS", "Address"};
    private static final int[] modeIcons = new int[] {R.drawable.gps_icon1, R.drawable.gps_icon1, R.drawable.gps_icon1, R.drawable.gps_icon2, R.drawable.gps_icon2, R.drawable.gps_icon3};
    protected static String address = "";
    /**
     * These start values hold only until onResume reads the saved preferences.
     */
    protected static double latitude = 37.422;
    protected static double longitude = -122.084058;
    /**
     * Highlighted row, 0 to 5 in refreshRows order; LocationProvider.getAddressText also checks
     * it, treating 5 as the address row.
     */
    protected static int selectedRow = 0;
    /**
     * The same list object is given to the adapter in onViewCreated, and refreshRows and
     * RowSelectionListener edit it in place.
     */
    static ArrayList rows = new ArrayList();

    // 현재 선택된 row 표시 신청
    protected static void refreshRows() {
        // Rebuilds all six rows from latitude and longitude and flags the one equal to
        // selectedRow, clearing and refilling the existing list rather than assigning a new one. A
        // NullPointerException, for example while activity is still null, stops the rebuild with
        // only the rows added so far, yet the adapter is still told to redraw.
        try {
            ArrayList rows = GpsTabFragment.rows;
            if (rows != null) {
                rows.clear();
                // 위도, 경도
                CoordinateRecord dd = CoordinateConverter.toDegrees(latitude, longitude);
                // Each row joins fields of its CoordinateRecord into two text lines with degree,
                // minute or second marks appended; the fifth argument stays empty except on the
                // address row, and the last one flags the selected row.
                GpsTabFragment.rows.add(new GpsItem(modeNames[0], modeIcons[0], dd.name + "˚", dd.label + "˚", "", selectedRow == 0));

                CoordinateRecord dm = CoordinateConverter.toDegreesMinutes(latitude, longitude);
                GpsTabFragment.rows.add(new GpsItem(modeNames[1], modeIcons[1], dm.name + "˚ " + dm.zoneText + "'", dm.label + "˚ " + dm.northingText + "'", "", selectedRow == 1));

                CoordinateRecord dms = CoordinateConverter.toDegreesMinutesSeconds(latitude, longitude);
                GpsTabFragment.rows.add(new GpsItem(modeNames[2], modeIcons[2], dms.name + "˚ " + dms.zoneText + "' " + dms.eastingText + "\"", dms.label + "˚ " + dms.northingText + "' " + dms.mgrsText + "\"", "", selectedRow == 2));

                CoordinateRecord utm = CoordinateConverter.toUtm(latitude, longitude);
                GpsTabFragment.rows.add(new GpsItem(modeNames[3], modeIcons[3], utm.utmText + utm.band, utm.description + "E " + utm.summary + "N" , "", selectedRow == 3));

                CoordinateRecord mgrs = CoordinateConverter.toMgrs(latitude, longitude);
                // The leading empty string makes the two letter fields join as text, so that if
                // they are chars they are not added as numbers.
                GpsTabFragment.rows.add(new GpsItem(modeNames[4], modeIcons[4], mgrs.utmText + mgrs.band, "" + mgrs.columnLetter + mgrs.rowLetter + " " + mgrs.description + " " + mgrs.summary, "", selectedRow == 4));

                // The address is kept in the static field, where LocationProvider reads its length
                // to pick a zoom; a null lookup becomes the no_address string.
                GpsTabFragment.address = CoordinateConverter.getAddress(GpsTabFragment.activity, latitude, longitude);
                if (address == null)
                    address = activity.getString(R.string.no_address);

                GpsTabFragment.rows.add(new GpsItem(activity.getString(R.string.address), modeIcons[5], "", "", address, selectedRow == 5));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Row -1 fails the row >= 0 check in saveLocation, so the coordinates change and selectedRow
     * stays as it was.
     */
    protected static void setLocation(double lat, double lng) {
        saveLocation(-1, lat, lng);
    }

    // 지정된 row로 GPS 좌표 변경 신청, 기본값 row=-1
    protected static void saveLocation(int row, double lat, double lng) {
        // Both values are written as strings, the form onResume parses back. If prefs is still
        // null before any onCreate, the write is skipped with a logged exception, but the static
        // fields below are updated anyway.
        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("inputlat", Double.toString(lat));
            edit.putString("inputlong", Double.toString(lng));
            edit.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        latitude = lat;
        longitude = lng;
        // Only a non-negative row replaces the selection, and nothing here redraws the list; that
        // waits for the next refreshRows.
        if (row >= 0) selectedRow = row;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The view is kept in rootView because onViewCreated and onResume look up the list,
            // hint and button through it.
            rootView = layoutInflater.inflate(R.layout.gps_tab0, container, false);
            return rootView;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static activity is also used by refreshRows when other classes call it, so the value
        // from the latest onCreate is the one used.
        activity = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    // 리스트 초기화,
    // hide the double-tap hint once smartcount exceeds 20, or in landscape without the sensor option
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The adapter wraps the static rows list, which stays empty until onResume calls
            // refreshRows.
            RecyclerView list = rootView.findViewById(R.id.tab0_list);
            list.setHasFixedSize(true);
            GpsListAdapter listAdapter = new GpsListAdapter(rows, activity);
            adapter = listAdapter;
            list.setAdapter(listAdapter);
            // Landscape lays the six rows out in two columns, and portrait in one.
            if (SmartGPS.landscape) {
                list.setLayoutManager(new GridLayoutManager(activity, 2));
            } else {
                list.setLayoutManager(new LinearLayoutManager(activity));
            }
            list.addOnItemTouchListener(new ItemTouchConsumer(activity, list, new RowSelectionListener()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        int smartCount = prefs.getInt("smartcount", 0);
        TextView doubletap = rootView.findViewById(R.id.tab0_doubletap);
        // Because && binds tighter than ||, the hint hides when smartcount exceeds 20, or in
        // landscape on a display that is not large; for example, a count of 5 in portrait keeps it
        // visible.
        if (doubletap != null && (smartCount > 20 || SmartGPS.landscape && !SmartGPS.largeDisplay)) {
            doubletap.setVisibility(View.GONE);
        }
        // The saved row is restored after the adapter is set but before onResume calls
        // refreshRows, so the rebuilt rows flag that choice.
        selectedRow = prefs.getInt("rowselectedgps", 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // When nothing is saved, default coordinates are used; an unparsable saved string sets
            // both values to 0 instead.
            latitude = Double.parseDouble(prefs.getString("inputlat", "37.422018"));
            longitude = Double.parseDouble(prefs.getString("inputlong", "-122.084057"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            latitude = 0;
            longitude = 0;
        }
        // "floatposition" sets where the button sits and defaults to 5. The rule numbers are
        // RelativeLayout constants: 15 is CENTER_VERTICAL, 2 is ABOVE and 11 is
        // ALIGN_PARENT_RIGHT, while -2 is WRAP_CONTENT.
        int position = Integer.parseInt(prefs.getString("floatposition", "5"));
        try {
            FloatingActionButton fab = rootView.findViewById(R.id.tab0_fab);
            fab.setOnClickListener(new ButtonClickListener(this, 2));
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(-2, -2);
            // Position 0 and any unknown value add no rule and leave the button top left. Position
            // 1 centres it vertically on the left, 2 puts it above tab0_bottom on the left, 3 puts
            // it top right, 4 centres it vertically on the right, and 5 puts it above tab0_bottom
            // on the right.
            switch (position) {
                case 0:
                default:
                    break;
                case 1:
                    layout.addRule(15);
                    break;
                case 2:
                    layout.addRule(2, R.id.tab0_bottom);
                    break;
                case 3:
                    layout.addRule(11);
                    break;
                case 4:
                    layout.addRule(15);
                    layout.addRule(11);
                    break;
                case 5:
                    layout.addRule(2, R.id.tab0_bottom);
                    layout.addRule(11);
            }

            int top, bottom, left, right;
            // Screens above 170 ppi, and large displays above 150 ppi or reporting a negative ppi,
            // get doubled margins. For example, density 2.0 gives 80 px top and bottom and 60 px
            // left and right, against 40 and 30 otherwise.
            if (SmartGPS.screenPpi > 170 || (SmartGPS.largeDisplay && (SmartGPS.screenPpi > 150 || SmartGPS.screenPpi < 0))) {
                top = (int) (activity.getResources().getDisplayMetrics().density * 40);
                bottom = (int) (activity.getResources().getDisplayMetrics().density * 40);
                left = (int) (activity.getResources().getDisplayMetrics().density * 30);
                right = (int) (activity.getResources().getDisplayMetrics().density * 30);
            } else {
                top = (int) (activity.getResources().getDisplayMetrics().density * 20);
                bottom = (int) (activity.getResources().getDisplayMetrics().density * 20);
                left = (int) (activity.getResources().getDisplayMetrics().density * 15);
                right = (int) (activity.getResources().getDisplayMetrics().density * 15);
            }
            layout.setMargins(left, top, right, bottom);
            fab.setLayoutParams(layout);
            // The rebuild sits after the button setup, so a NullPointerException there skips it;
            // otherwise coordinates saved through saveLocation while away show here on resume.
            refreshRows();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        SharedPreferences.Editor edit = prefs.edit();
        // The chosen row is saved so that onViewCreated can restore it next time.
        edit.putInt("rowselectedgps", selectedRow);
        edit.apply();
    }
}
