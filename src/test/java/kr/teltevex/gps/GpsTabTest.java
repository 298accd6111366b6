/*
 * Robolectric tests of the first tab of SmartGPS, on a fixed screen size. They check the six
 * coordinate rows built from a saved point, that a tap selects a row, and that the selection is
 * saved when the activity stops. They also check that a tap on a value copies it and that the
 * floating button's placement follows the "floatposition" setting.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gpslist.GpsItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GpsTabTest {
    @Test
    public void showsSixRowsAndATapSelectsARowThatIsRemembered() {
        // The saved input point is read at launch, so it must be in preferences before the
        // activity is built.
        TestApp.prefs().edit().putString("inputlat", "48.8583").putString("inputlong", "2.2945").apply();
        // A fresh "app_start_time" keeps SmartGPS from sending the user back to Intro; PromptsTest
        // shows that a start time over an hour old does that.
        TestApp.prefs().edit().putLong("app_start_time", System.currentTimeMillis()).apply();
        ActivityController<SmartGPS> controller = Robolectric.buildActivity(SmartGPS.class).setup();
        TestApp.idle(1000);
        RecyclerView list = controller.get().findViewById(R.id.tab0_list);
        assertEquals(6, list.getAdapter().getItemCount());
        // Row 0 shows latitude with six decimals and a degree sign, so 48.8583 reads "48.858300˚".
        assertEquals("48.858300˚", ((GpsItem) GpsTabFragment.rows.get(0)).getValue1());
        // Row 3 holds the UTM form, whose first token is the zone, 31U for this point.
        assertEquals("31U", ((GpsItem) GpsTabFragment.rows.get(3)).getValue1());
        TestApp.tapRow(list, 3);
        assertEquals(3, GpsTabFragment.selectedRow);
        assertTrue(((GpsItem) GpsTabFragment.rows.get(3)).getSelected());
        assertFalse(((GpsItem) GpsTabFragment.rows.get(0)).getSelected());
        // The selection is written to "rowselectedgps" only once the activity is paused and
        // stopped, so the check comes after those steps.
        controller.pause().stop();
        assertEquals(3, TestApp.prefs().getInt("rowselectedgps", 0));
    }

    @Test
    public void aTapOnAValueCopiesIt() {
        SmartGPS gps = TestApp.startMain();
        RecyclerView list = gps.findViewById(R.id.tab0_list);
        // With no saved point, row 0 shows the default location, and clicking its first value
        // copies it as "latitude, longitude".
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.gps_value1).performClick();
        ClipboardManager clipboard = (ClipboardManager) gps.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("37.422018, -122.084057", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast carries a prefix, so only its ending is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("37.422018, -122.084057"));
    }

    @Test
    public void theFabOpensTheEntryDialogWhereTheSettingPlacesIt() {
        // Setting "3" should put the button against the right edge and not above another view, as
        // the layout rules below check.
        TestApp.prefs().edit().putString("floatposition", "3").apply();
        SmartGPS gps = TestApp.startMain();
        android.view.View fab = gps.findViewById(R.id.tab0_fab);
        int[] rules = ((RelativeLayout.LayoutParams) fab.getLayoutParams()).getRules();
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);
        assertEquals(0, rules[RelativeLayout.ABOVE]);
        fab.performClick();
        // The button opens the coordinate entry screen as a separate activity, found as the next
        // started intent.
        assertEquals(DialogGPS.class.getName(), shadowOf(gps).getNextStartedActivity().getComponent().getClassName());
    }
}
