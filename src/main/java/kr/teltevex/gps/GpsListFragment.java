/*
 * Shows saved GPS history records as a list, and a floating menu offers clearing and exporting
 * them. State is kept in static fields so the static helpers can reach it. onCreate stores the
 * activity, onCreateView inflates rootView, onViewCreated binds the adapter to items, onStart
 * wires the buttons, onResume opens HistoryDatabase and reloads, and onStop closes it. Each row
 * comes from cursor columns: 1 and 2 are joined as text, 3 and 4 are the doubles given to
 * CoordinateConverter, 5 picks the display format and 6 is kept as text.
 */
package kr.teltevex.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gpslist.GpsHistoryAdapter;
import gpslist.GpsHistoryItem;
import gpslist.ItemTouchObserver;
import geo.convert.CoordinateConverter;
import geo.convert.CoordinateRecord;
import io.export.MapUtils;

import java.util.ArrayList;

public class GpsListFragment extends Fragment {

    /**
     * Created in onViewCreated. Before that, reloadList's notifyDataSetChanged throws a
     * NullPointerException, which reloadList catches.
     */
    static GpsHistoryAdapter adapter;
    /**
     * The adapter holds this same list object, so reloadList clears and refills it in place
     * instead of replacing it.
     */
    static ArrayList items = new ArrayList();

    private static FloatingActionButton fabMenu;
    private static LinearLayout fabSubLayout1, fabSubLayout2;
    private static View rootView;
    /**
     * Index of the row marked selected when items are rebuilt; it is reset to 0 after a successful
     * delete.
     */
    static int selectedIndex;
    static FragmentActivity activity;
    /**
     * Set by showFabMenu and cleared by hideFabMenu.
     */
    protected static boolean menuOpen = false;

    /**
     * Rotates the main button by 45 degrees, slides the two sub-layouts up by fab_gap1 and
     * fab_gap2 and shows their labels. The fields it uses are assigned in onStart, so it must not
     * run before then.
     */
    static void showFabMenu(GpsListFragment fragment) {
        menuOpen = true;
        fabMenu.animate().rotation(45f);
        fabSubLayout1.animate().translationY(-fragment.getResources().getDimension(R.dimen.fab_gap1));
        fabSubLayout2.animate().translationY(-fragment.getResources().getDimension(R.dimen.fab_gap2));
        rootView.findViewById(R.id.tab2_tv1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.tab2_tv2).setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showFabMenu by returning the rotation and translations to 0 and hiding both labels.
     */
    static void hideFabMenu() {
        menuOpen = false;
        fabMenu.animate().rotation(0f);
        fabSubLayout1.animate().translationY(0f);
        fabSubLayout2.animate().translationY(0f);
        rootView.findViewById(R.id.tab2_tv1).setVisibility(View.GONE);
        rootView.findViewById(R.id.tab2_tv2).setVisibility(View.GONE);
    }

    /**
     * Builds the per-record menu. The entries' order fixes the position each choice reports to
     * RecordActionListener, together with the record index i.
     */
    public static AlertDialog createActionDialog(int i, Context cont) {

        Context con = cont;
        final CharSequence[] selectedList =
                new CharSequence[]{
                        con.getString(R.string.sql_memo),
                        con.getString(R.string.sql_wgs84),
                        con.getString(R.string.sql_map),
                        "Maps (web)",
                        con.getString(R.string.sql_delete) };

        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        builder.setTitle(con.getString(R.string.sql_menu_h));
        builder.setItems(selectedList,new RecordActionListener( i, con));
        return builder.create();
    }

    /**
     * Runs only while the database is open. A positive result from deleteAll resets the selection
     * to the first row, reloads the list and closes the menu; a result of zero or less shows the
     * empty message.
     */
    protected static void refreshIfNotEmpty() {
        if(HistoryDatabase.isOpen()) {
            int result = HistoryDatabase.deleteAll();
            if(result>0) {
                selectedIndex=0;
                GpsListFragment.reloadList();
                GpsListFragment.hideFabMenu();
            } else{
                AppUtils.showMessage(activity,activity.getString(R.string.sql_empty),rootView);
            }
        }
    }

    /**
     * Exports every record as three parallel arrays, then hands them to MapUtils.saveCsv.
     * Coordinates use the same column-5 formats as reloadList, always on a single line. A null
     * cursor returns at once. An empty cursor shows the empty message and is still closed at the
     * end.
     */
    protected static void exportRecords() {

        Cursor cursor = HistoryDatabase.queryAll();
        if(cursor==null) return;
        final int count = cursor.getCount();
        if (count<=0 || !cursor.moveToFirst()) {
            AppUtils.showMessage(activity, activity.getString(R.string.sql_empty), rootView);
        }
        else{

            String[] dtArr = new String[count];
            String[] llArr = new String[count];
            String[] stArr = new String[count];
            String coord="";
            // One record is reused: the converter returns a new record that replaces it, and label
            // and name are reset at the top of each pass.
            CoordinateRecord mRecords = new CoordinateRecord();

            for (int i = 0; i < count; ++i) {
                mRecords.label = "";
                mRecords.name = "";
                // Codes 0 to 4 call toDegrees, toDegreesMinutes, toDegreesMinutesSeconds, toUtm
                // and toMgrs; code 5 looks up an address; any other code gives an empty string.
                switch(cursor.getInt(5)) {
                    case 0:
                        mRecords = CoordinateConverter.toDegrees(cursor.getDouble(3), cursor.getDouble(4));
                        coord=mRecords.name + "˚  " +
                                mRecords.label+ "˚";
                        break;
                    case 1:
                        mRecords = CoordinateConverter.toDegreesMinutes(cursor.getDouble(3), cursor.getDouble(4));
                        coord=mRecords.name+"˚ " +
                                mRecords.zoneText + "'  " +
                                mRecords.label+ "˚ " +
                                mRecords.northingText+'\'';
                        break;
                    case 2:
                        mRecords = CoordinateConverter.toDegreesMinutesSeconds(cursor.getDouble(3), cursor.getDouble(4));
                        coord=mRecords.name+"˚ " +
                                mRecords.zoneText + "\' " +
                                mRecords.eastingText + "\"  " +
                                mRecords.label+ "˚ " +
                                mRecords.northingText+"' "+
                                mRecords.mgrsText+'\"';
                    break;
                    case 3:
                        mRecords = CoordinateConverter.toUtm(cursor.getDouble(3), cursor.getDouble(4));
                        coord=String.valueOf(mRecords.utmText)+
                                mRecords.band + " " +
                                mRecords.description+"E "+
                                mRecords.summary+"N";
                        break;
                    case 4:
                        mRecords = CoordinateConverter.toMgrs(cursor.getDouble(3), cursor.getDouble(4));
                        coord=String.valueOf(mRecords.utmText)+
                                mRecords.band + " " +
                                mRecords.columnLetter+mRecords.rowLetter+" " +
                                mRecords.description+" "+
                                mRecords.summary;
                        break;
                    case 5:
                        // When no address is found, the no_address string is exported instead.
                        String address = CoordinateConverter.getAddress(activity, cursor.getDouble(3), cursor.getDouble(4));
                        if(address!=null) {
                            coord=address;
                        }else{
                            coord=activity.getString(R.string.no_address);
                        }
                        break;
                    default:
                        coord="";
                        break;
                }
                // Index i fills the same slot in all three arrays, so each record's parts stay
                // aligned.
                dtArr[i]=cursor.getString(1)+" "+cursor.getString(2);
                llArr[i]=coord;
                stArr[i]=cursor.getString(6);
                cursor.moveToNext();
            }

            // Storage permission is only needed below Android 10
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
            // On Android 10 and later the save always runs; below that it runs only when the
            // permission is held at this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MapUtils.saveCsv(activity, dtArr,llArr,stArr,rootView);
            }
            // The path shown is whatever getLastSavedPath returns, which is read whether or not
            // saveCsv ran above.
            TextView tv = rootView.findViewById(R.id.meter_capturepath);
            String t= MapUtils.getLastSavedPath();
            tv.setText(t);
            Handler delayHandler = new Handler(Looper.getMainLooper());
            // SwitchRunnable is posted to the main looper with mode 2 and runs against the path
            // text after 8000 ms.
            delayHandler.postDelayed(new SwitchRunnable(tv,2),8000);
            hideFabMenu();
        }
        cursor.close();
    }

    /**
     * Rebuilds items from the database and refreshes the adapter. The empty text is hidden when
     * rows exist and shown when none do. A NullPointerException, for example from a call before
     * the views or the adapter exist, is caught and printed.
     */
    @SuppressWarnings("unchecked")
    protected static void reloadList() {

        try {
            items.clear();

            Cursor cursor = HistoryDatabase.queryAll();
            // A null cursor leaves the list empty but still notifies the adapter, so any old rows
            // disappear.
            if (cursor == null) { adapter.notifyDataSetChanged(); return; }
            TextView emptyTv = rootView.findViewById(R.id.gps_empty);
            String coord="";
            int count = cursor.getCount();

            if (count>0 && cursor.moveToFirst()) {
                if(emptyTv.getVisibility()==View.VISIBLE) {
                    emptyTv.setVisibility(View.GONE);
                }
                CoordinateRecord mRecords = new CoordinateRecord();

                for (int i = 0; i < count; ++i) {
                    mRecords.label = "";
                    mRecords.name = "";
                    // second column, filled only when the coordinate is split in two
                    String st="";
                    // Code 0 splits latitude and longitude into two columns only in landscape.
                    // Codes 3 to 5 always stay in coord alone, with st left empty.
                    switch(cursor.getInt(5)) {
                        case 0:
                            mRecords = CoordinateConverter.toDegrees(cursor.getDouble(3), cursor.getDouble(4));
                            if(!SmartGPS.landscape) {
                                coord = mRecords.name + "˚  " +
                                        mRecords.label + "˚";
                            }else{
                                coord = mRecords.name + "˚";
                                st = mRecords.label + "˚";
                            }
                            break;
                        case 1:
                            mRecords = CoordinateConverter.toDegreesMinutes(cursor.getDouble(3), cursor.getDouble(4));
                            // Degree formats 1 and 2 also split in portrait when largeDisplay is
                            // false.
                            if(!SmartGPS.landscape && SmartGPS.largeDisplay) {
                                coord = mRecords.name + "˚ " +
                                        mRecords.zoneText + "'  " +
                                        mRecords.label + "˚ " +
                                        mRecords.northingText + '\'';
                            }else {
                                coord = mRecords.name + "˚ "+
                                        mRecords.zoneText + '\'';
                                st = mRecords.label + "˚ "+
                                        mRecords.northingText + '\'';
                            }
                            break;
                        case 2:
                            mRecords = CoordinateConverter.toDegreesMinutesSeconds(cursor.getDouble(3), cursor.getDouble(4));
                            if(!SmartGPS.landscape && SmartGPS.largeDisplay) {
                                coord = mRecords.name + "˚ " +
                                        mRecords.zoneText + "\' " +
                                        mRecords.eastingText + "\"  " +
                                        mRecords.label + "˚ " +
                                        mRecords.northingText + "' " +
                                        mRecords.mgrsText + '\"';
                            }else {
                                coord = mRecords.name + "˚ "+
                                        mRecords.zoneText + "\' " +
                                        mRecords.eastingText + "\"";
                                st = mRecords.label + "˚ "+
                                        mRecords.northingText + "' " +
                                        mRecords.mgrsText + '\"';
                            }
                            break;
                        case 3:
                            mRecords = CoordinateConverter.toUtm(cursor.getDouble(3), cursor.getDouble(4));
                            coord = String.valueOf(mRecords.utmText) +
                                    mRecords.band + " " +
                                    mRecords.description + "E " +
                                    mRecords.summary + "N";
                            break;
                        case 4:
                            mRecords = CoordinateConverter.toMgrs(cursor.getDouble(3), cursor.getDouble(4));
                            coord = String.valueOf(mRecords.utmText) +
                                    mRecords.band + " " +
                                    mRecords.columnLetter + mRecords.rowLetter + " " +
                                    mRecords.description + " " +
                                    mRecords.summary;
                            break;
                        case 5:
                            String address = CoordinateConverter.getAddress(activity, cursor.getDouble(3), cursor.getDouble(4));
                            if (address != null) {
                                coord = address;
                            } else {
                                coord = activity.getString(R.string.no_address);
                            }
                            break;
                        default:
                            coord = "";
                            break;
                    }
                    // Only the row whose index equals selectedIndex is marked; for example,
                    // selectedIndex 0 marks the first row.
                    items.add(new GpsHistoryItem(
                            cursor.getString(1),
                            cursor.getString(2),
                            coord,
                            st,
                            cursor.getString(6),
                            selectedIndex==i));
                    cursor.moveToNext();
                }
            }else{
                // Items stay empty after the clear above, so the adapter shows no rows under the
                // empty text.
                emptyTv.setVisibility(View.VISIBLE);
            }
            cursor.close();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException ignored) { ignored.printStackTrace(); }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Depends on rootView from onCreateView and activity from onCreate. Landscape uses a
            // two-column grid and portrait a single list; touches on rows go through
            // ItemTouchObserver to RowLongClickListener.
            final RecyclerView recyclerView = rootView.findViewById(R.id.tab2_list);
            recyclerView.setHasFixedSize(false);
            adapter = new GpsHistoryAdapter(items,activity);
            recyclerView.setAdapter(adapter);
            if(SmartGPS.landscape) {
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            }else{
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
            recyclerView.addOnItemTouchListener(new ItemTouchObserver(activity, recyclerView, new RowLongClickListener()));
        } catch(NullPointerException ignored) { ignored.printStackTrace(); }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the view. The view is also
            // stored statically for the helpers; a RuntimeException during inflation returns null
            // instead.
            rootView = inflater.inflate(R.layout.gps_tab2, container, false);
            return rootView;
        } catch(RuntimeException e) { e.printStackTrace(); return null; }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Opened on each resume and closed on each stop, so the static helpers only see an open
        // database between these two calls; refreshIfNotEmpty checks isOpen for this.
        HistoryDatabase.open(activity);
        reloadList();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Views are looked up again on every start, and each of the three buttons gets a
        // ModeClickListener with mode 0, 1 or 2.
        fabMenu = rootView.findViewById(R.id.tab2_fab);
        FloatingActionButton fab1 = rootView.findViewById(R.id.tab2_fab1);
        FloatingActionButton fab2 = rootView.findViewById(R.id.tab2_fab2);
        fabSubLayout1 = rootView.findViewById(R.id.tab2_ll1);
        fabSubLayout2 = rootView.findViewById(R.id.tab2_ll2);

        fabMenu.setOnClickListener(new ModeClickListener(this,0));
        fab1.setOnClickListener(new ModeClickListener(this,1));
        fab2.setOnClickListener(new ModeClickListener(this,2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        HistoryDatabase.close();
    }
}
