/*
 * Checks DialogGPS for each input row. open sets GpsTabFragment's static selectedRow and then
 * builds the activity; in each test here that row equals the type that ends up saved. enter fills
 * fields and presses a button, and assertSavedPoint checks the static latitude and longitude, the
 * first history row and the toast text. A geocoder shadow supplies address answers; the After
 * method clears that answer and the last location fix, since both are static and would otherwise
 * carry into the next test.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.database.Cursor;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import geo.convert.CoordinateConverter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class DialogGpsTest {
    @After
    public void forgetAnswers() {
        GeocoderShadow.answer = Collections.emptyList();
        LocationProvider.lastLocation = null;
    }

    private static DialogGPS open(int row) {
        // Set before building, because setup creates the activity at once.
        GpsTabFragment.selectedRow = row;
        return Robolectric.buildActivity(DialogGPS.class).setup().get();
    }

    /** Types into the fields (id, text pairs), chooses spinner positions for Spinner ids, and presses a button. */
    private static DialogGPS enter(int row, int button, Object... fields) {
        DialogGPS dialog = open(row);
        for (int i = 0; i < fields.length; i += 2) {
            // Ids and values alternate: a Spinner takes an Integer position, and every other field
            // is cast to EditText and takes a String, so a mismatched pair throws
            // ClassCastException.
            View field = dialog.findViewById((Integer) fields[i]);
            if (field instanceof Spinner) ((Spinner) field).setSelection((Integer) fields[i + 1]);
            else ((EditText) field).setText((String) fields[i + 1]);
        }
        dialog.findViewById(button).performClick();
        return dialog;
    }

    private static void assertSavedPoint(int type, double latitude, double longitude) {
        assertEquals(latitude, GpsTabFragment.latitude, 1e-5);
        assertEquals(longitude, GpsTabFragment.longitude, 1e-5);
        HistoryDatabase.open(TestApp.app());
        // The first row of queryAll is taken as the newest; columns 3, 4 and 5 are read as
        // latitude, longitude and type.
        Cursor newest = HistoryDatabase.queryAll();
        assertTrue(newest.moveToFirst());
        assertEquals(latitude, newest.getDouble(3), 1e-5);
        assertEquals(longitude, newest.getDouble(4), 1e-5);
        assertEquals(type, newest.getInt(5));
        newest.close();
        // The toast must equal formatCoordinate's text for the saved point and type.
        assertEquals(CoordinateConverter.formatCoordinate(TestApp.app(), latitude, longitude, type), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalDegrees() {
        // A comma is accepted as the decimal separator: "48,8583" saves as 48.8583.
        assertTrue(enter(0, R.id.button_ok, R.id.latitude, "48,8583", R.id.longitude, "2.2945").isFinishing());
        assertSavedPoint(0, 48.8583, 2.2945);
    }

    @Test
    public void degreesMinutes() {
        // -33° 52' is -(33 + 52/60) = -33.866667, with the sign taken from the degrees; 151° 12.5'
        // is 151.208333.
        enter(1, R.id.button_ok, R.id.latitude1, "-33", R.id.latitude2, "52", R.id.longitude1, "151", R.id.longitude2, "12.5");
        assertSavedPoint(1, -33.866667, 151.208333);
    }

    @Test
    public void degreesMinutesSecondsWithMinusZeroDegrees() {
        // "-0" carries the sign for a point just south of the equator: -0° 30' 0" is -0.5. 2° 17'
        // 40.2" is 2 + 0.283333 + 0.011167 = 2.2945.
        enter(2, R.id.button_ok, R.id.latitude1, "-0", R.id.latitude2, "30", R.id.latitude3, "0",
                R.id.longitude1, "2", R.id.longitude2, "17", R.id.longitude3, "40.2");
        assertSavedPoint(2, -0.5, 2.2945);
    }

    @Test
    public void utm() {
        // The band spinner takes a position, so the letter is turned into its index. Easting
        // 500000 is the zone's central meridian, which for zone 31 is (31 − 1) × 6 − 180 + 3 =
        // 3°E, and northing 0 is the equator.
        enter(3, R.id.button_ok, R.id.zonenum, "31", R.id.zonechar, CoordinateConverter.zoneLetterIndex('N'), R.id.easting, "500000", R.id.northing, "0");
        assertSavedPoint(3, 0, 3);
    }

    @Test
    public void mgrs() {
        // Column E is the fifth letter, i.e. 500 km, so square E A at 00000 00000 is the same
        // point as UTM 500000 0 and also gives (0, 3).
        enter(4, R.id.button_ok, R.id.zonenum, "31", R.id.zonechar, CoordinateConverter.zoneLetterIndex('N'),
                R.id.eastingid, CoordinateConverter.squareIdIndex('E'), R.id.northingid, CoordinateConverter.squareIdIndex('A'),
                R.id.easting, "00000", R.id.northing, "00000");
        assertSavedPoint(4, 0, 3);
    }

    @Test
    public void addressGoesToItsPointAndVerifyShowsIt() {
        // The shadow's answer is set before the dialog asks. Verify shows the returned address,
        // and OK then saves its point as type 5.
        GeocoderShadow.answer("5 Avenue Anatole France, Paris", 48.8584, 2.2945);
        DialogGPS dialog = enter(5, R.id.button_verify, R.id.address, "Eiffel Tower");
        assertEquals("5 Avenue Anatole France, Paris", TestApp.text(dialog, R.id.text_verify));
        dialog.findViewById(R.id.button_ok).performClick();
        assertSavedPoint(5, 48.8584, 2.2945);
    }

    @Test
    public void emptyFieldsCloseWithoutAChangeAndClearEmptiesThem() {
        GpsTabFragment.latitude = 10;
        // Clear empties the fields; OK with empty fields then finishes without touching the stored
        // latitude of 10.
        DialogGPS dialog = enter(0, R.id.button_clear);
        assertEquals("", TestApp.text(dialog, R.id.latitude));
        dialog.findViewById(R.id.button_ok).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(10, GpsTabFragment.latitude, 0);
    }

    @Test
    public void badInputIsToldAndChangesNothing() {
        GpsTabFragment.latitude = 10;
        // Each bad input shows its own toast and leaves the latitude at 10: a non-number, zone 61
        // outside 1 to 60, and an address for which the cleared shadow has no answer.
        enter(0, R.id.button_ok, R.id.latitude, "north", R.id.longitude, "2");
        assertEquals(TestApp.app().getString(R.string.only_number_error), ShadowToast.getTextOfLatestToast());
        enter(3, R.id.button_ok, R.id.zonenum, "61", R.id.easting, "500000", R.id.northing, "0");
        assertEquals("ZoneNum Error (61)", ShadowToast.getTextOfLatestToast());
        enter(5, R.id.button_ok, R.id.address, "nowhere at all");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(TestApp.app().getString(R.string.no_address)));
        assertEquals(10, GpsTabFragment.latitude, 0);
    }

    @Test
    public void hereFillsTheFieldsFromTheLastFix() {
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without a last fix, the Here button stays hidden even though location permission is
        // granted.
        assertEquals(View.GONE, open(0).findViewById(R.id.button_here).getVisibility());
        Location fix = new Location("gps");
        fix.setLatitude(-33.856784);
        fix.setLongitude(151.215297);
        LocationProvider.lastLocation = fix;
        // Here on the UTM row fills zone 56, band H and the easting the converter gives for that
        // fix.
        DialogGPS dialog = enter(3, R.id.button_here);
        assertEquals("56", TestApp.text(dialog, R.id.zonenum));
        assertEquals("H", ((Spinner) dialog.findViewById(R.id.zonechar)).getSelectedItem());
        assertEquals(CoordinateConverter.toUtm(-33.856784, 151.215297).description, TestApp.text(dialog, R.id.easting));
    }

    @Test
    public void goToMapStoresTheAddressPointAndOpensTheMapTab() {
        // The main screen is started first so that SmartGPS.pager exists for the dialog to switch.
        TestApp.startMain();
        GeocoderShadow.answer("Sydney Opera House", -33.856784, 151.215297);
        // Go to map finishes the dialog and turns the main pager to page 1. The geocoded latitude
        // is kept both in the static field and as text in the inputlat preference.
        DialogGPS dialog = enter(5, R.id.button_go2map, R.id.address, "Opera House");
        assertTrue(dialog.isFinishing());
        assertEquals(1, SmartGPS.pager.getCurrentItem());
        assertEquals(5, GpsTabFragment.selectedRow);
        assertEquals(-33.856784, GpsTabFragment.latitude, 1e-6);
        assertEquals("-33.856784", TestApp.prefs().getString("inputlat", null));
    }
}
