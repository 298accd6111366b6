/*
 * Robolectric tests of the history tab (tab 2), which lists saved points in the notation each was
 * saved in. openHistory seeds the database and opens the tab. act drives a row's action dialog,
 * and confirm drives the two floating actions and their confirmation dialogs. From what the tests
 * show, the action items are memo (0), back to GPS (1), show on map (2), web map (3) and delete
 * (4).
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import gpslist.GpsHistoryItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistoryTabTest {
    /** SmartGPS on its history tab, with two saved points: a DD one, then a UTM one. */
    private static SmartGPS openHistory(boolean withPoints) {
        // Records are written before SmartGPS starts, so the tab loads them on first display; the
        // database is closed again so the app opens it itself.
        if (withPoints) {
            HistoryDatabase.open(TestApp.app());
            // The third argument picks the notation and matches the GPS tab's row index: "0" gives
            // the DD row, "3" the UTM row (see the selectedRow checks below).
            HistoryDatabase.insertRecord(TestApp.app(), "48.8583", "2.2945", "0");
            HistoryDatabase.insertRecord(TestApp.app(), "-33.856784", "151.215297", "3");
            HistoryDatabase.close();
        }
        // Tab 2 is selected after launch, and the idle lets the page and its list lay out before
        // tests look up row views.
        SmartGPS gps = TestApp.startMain();
        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.idle(500);
        return gps;
    }

    private static GpsHistoryItem item(int position) {
        // Reads the fragment's static list directly, so tests see the data as it stands without
        // going through row views.
        return (GpsHistoryItem) GpsListFragment.items.get(position);
    }

    /** Opens the row's action dialog through its menu icon and picks an action. */
    private static void act(SmartGPS gps, int position, int action) {
        // The row is tapped first so that it is the selected one, then its menu icon opens the
        // action dialog; the idles let the list lay out and settle between steps.
        RecyclerView list = gps.findViewById(R.id.tab2_list);
        TestApp.idle(1000);
        TestApp.tapRow(list, position);
        TestApp.idle(1000);
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.gps_menu).performClick();
        // The action is picked by its index in the dialog's item list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        TestApp.idle(100);
    }

    /**
     * The tab's main button opens the sub-buttons; fab is one of them (tab2_fab1 exports,
     * tab2_fab2 deletes all), and its confirmation dialog is accepted with the positive button.
     */
    private static void confirm(SmartGPS gps, int fab) {
        gps.findViewById(R.id.tab2_fab).performClick();
        gps.findViewById(fab).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
    }

    @Test
    public void savedPointsShowNewestFirstInTheirNotation() {
        openHistory(true);
        // The UTM record was inserted last but is listed first, so the list runs newest first.
        assertEquals(2, GpsListFragment.items.size());
        // The second point, -33.856784, 151.215297, is shown in UTM as zone 56H with easting and
        // northing.
        assertEquals("56H 334900E 6252291N", item(0).getValue1());
        assertEquals("48.858300˚  2.294500˚", item(1).getValue1());
        // With no stored selection, the first row starts out selected.
        assertTrue(item(0).getSelected());
    }

    @Test
    public void theMemoActionSavesAMemoAndAnUnchangedOneIsNotWritten() {
        SmartGPS gps = openHistory(true);
        // Action 0 starts DialogMemo; the test builds that activity from the captured intent,
        // since Robolectric does not launch it.
        act(gps, 1, 0);
        Intent memo = shadowOf(gps).getNextStartedActivity();
        DialogMemo dialog = Robolectric.buildActivity(DialogMemo.class, memo).setup().get();
        // Opened for an existing record, the memo dialog has no here and clear buttons.
        assertNull(dialog.findViewById(R.id.button_here));
        assertNull(dialog.findViewById(R.id.button_clear));
        ((EditText) dialog.findViewById(R.id.memo_gps)).setText("Eiffel Tower");
        dialog.findViewById(R.id.button_ok).performClick();
        assertEquals("Eiffel Tower", item(1).getMemo());

        act(gps, 1, 0);
        memo = shadowOf(gps).getNextStartedActivity();
        dialog = Robolectric.buildActivity(DialogMemo.class, memo).setup().get();
        assertEquals("Eiffel Tower", ((EditText) dialog.findViewById(R.id.memo_gps)).getText().toString());
        // The stored memo is changed behind the open dialog, using the record id the intent
        // carries as "MemoID".
        HistoryDatabase.updateMemo(memo.getStringExtra("MemoID"), "Tour Eiffel");
        ((EditText) dialog.findViewById(R.id.memo_gps)).setText("Eiffel Tower");
        dialog.findViewById(R.id.button_ok).performClick();
        assertTrue(dialog.isFinishing());
        GpsListFragment.reloadList();
        assertEquals("Tour Eiffel", item(1).getMemo());

        // OK on the memo as it was shown keeps it.
        act(gps, 1, 0);
        // OK with the text left as shown also leaves the stored memo alone.
        Robolectric.buildActivity(DialogMemo.class, shadowOf(gps).getNextStartedActivity()).setup().get().findViewById(R.id.button_ok).performClick();
        GpsListFragment.reloadList();
        assertEquals("Tour Eiffel", item(1).getMemo());
    }

    @Test
    public void rowActionsGoBackToGpsShowOnMapOpenWebMapAndDelete() {
        SmartGPS gps = openHistory(true);
        act(gps, 1, 1);
        // Back to GPS switches to page 0 and loads the point; a DD record selects row 0.
        assertEquals(0, SmartGPS.pager.getCurrentItem());
        assertEquals(48.8583, GpsTabFragment.latitude, 1e-9);
        assertEquals(0, GpsTabFragment.selectedRow);

        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.idle(500);
        act(gps, 0, 2);
        assertEquals(1, SmartGPS.pager.getCurrentItem());
        // Show on map opens page 1, and the UTM record selects row 3.
        assertEquals(3, GpsTabFragment.selectedRow);

        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(2).select();
        TestApp.idle(500);
        act(gps, 0, 3);
        // The web map link puts latitude and longitude after "q=" in a maps.google.com URL.
        assertEquals("http://maps.google.com/?q=-33.856784,151.215297", shadowOf(gps).getNextStartedActivity().getData().toString());

        // Delete removes the newest record at position 0, leaving the DD point.
        act(gps, 0, 4);
        assertEquals(1, GpsListFragment.items.size());
        assertEquals("48.858300˚  2.294500˚", item(0).getValue1());
    }

    @Test
    public void exportWritesEveryRecordToACsvInDownloadsAndShowsItsPath() throws Exception {
        // The export runs only with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SmartGPS gps = openHistory(true);
        confirm(gps, R.id.tab2_fab1);
        String path = TestApp.text(gps, R.id.meter_capturepath);
        // The path shown on screen names a file under Download/smart-tools: "gps_", a group of
        // eight digits, "_", six digits, ".csv".
        assertTrue(path, path.matches(".*/Download/smart-tools/gps_\\d{8}_\\d{6}\\.csv"));
        // The file is read back through MediaStore by its Downloads id, 1.
        try (InputStream in = gps.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1))) {
            String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n");
            assertEquals("[date time],GPS,memo", lines[0]);
            // Records follow the newest-first order, and an empty memo leaves the line ending in a
            // comma.
            assertTrue(lines[1], lines[1].endsWith(",56H 334900E 6252291N,"));
            // One header line plus one line per record: 1 + 2 = 3.
            assertEquals(3, lines.length);
        }
        TestApp.idle(8000);
        // The path label is cleared again after a delay shorter than the 8 seconds idled here.
        assertEquals("", TestApp.text(gps, R.id.meter_capturepath));
    }

    @Test
    public void deleteAllEmptiesTheListAndAnEmptyListHasNothingToExport() {
        SmartGPS gps = openHistory(true);
        confirm(gps, R.id.tab2_fab2);
        assertEquals(0, GpsListFragment.items.size());
        // An empty list shows the empty-state view.
        assertEquals(View.VISIBLE, gps.findViewById(R.id.gps_empty).getVisibility());
        confirm(gps, R.id.tab2_fab1);
        // Exporting with no records shows the sql_empty toast.
        assertEquals(gps.getString(R.string.sql_empty), ShadowToast.getTextOfLatestToast());
    }
}
