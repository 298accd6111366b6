/*
 * Robolectric tests of the map tab (tab 1). In tests the map draws itself as text, so the tests
 * read its title, camera position and marker from a TextView. The tests cover the selected
 * notation on the marker, moving the point with a tap, and what follows a granted or denied
 * location permission: live location updates and a dismissible notice on Korean networks when
 * granted, a snackbar when denied.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import geo.convert.CoordinateConverter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MapTabTest {
    /**
     * The permission checked for and passed back in the simulated grant and denial.
     */
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The map tab is selected after launch, and the idle lets it lay out.
     */
    private static SmartGPS openMapTab() {
        SmartGPS gps = TestApp.startMain();
        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestApp.idle(500);
        return gps;
    }

    private static TextView map(SmartGPS gps) {
        // The map's first child is the text view that shows its state.
        return (TextView) ((ViewGroup) gps.findViewById(R.id.google_map)).getChildAt(0);
    }

    @Test
    public void theMapShowsThePointAndATapMovesIt() {
        // Map type "2" is shown as the terrain map.
        TestApp.prefs().edit().putString("maptype", "2").apply();
        // Row 3 is the UTM row, so the marker label is given in UTM.
        TestApp.prefs().edit().putInt("rowselectedgps", 3).apply();
        SmartGPS gps = openMapTab();
        TextView map = map(gps);
        assertTrue(map.getText().toString().startsWith("Map (Terrain)\nCamera 37.422018, -122.084057"));
        assertTrue(map.getText().toString().endsWith(": 10S 581045E 4142084N"));
        // Opening the map tab asks for location permission with request code 4, the same code the
        // tests below answer with.
        assertEquals(4, shadowOf(gps).getLastRequestedPermission().requestCode);

        // A tap 200 px right of the centre should move the point east at the same latitude.
        TestApp.tap(map, map.getWidth() / 2f + 200, map.getHeight() / 2f);
        TestApp.idle(200);
        assertEquals(37.422018, GpsTabFragment.latitude, 1e-6);
        assertTrue(GpsTabFragment.longitude > -122.084057);
        // The new longitude is saved as text in "inputlong", formatted by Double.toString.
        assertEquals(Double.toString(GpsTabFragment.longitude), TestApp.prefs().getString("inputlong", null));
        // Notation 3 (UTM) is the one chosen for the row, so the marker label uses it too.
        assertTrue(map.getText().toString().endsWith(CoordinateConverter.formatCoordinate(gps, GpsTabFragment.latitude, GpsTabFragment.longitude, 3)));

        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Back on the GPS tab, row 3 is recalculated from the moved point: its second value starts
        // with the easting plus "E".
        assertEquals(CoordinateConverter.toUtm(GpsTabFragment.latitude, GpsTabFragment.longitude).description + "E",
                ((gpslist.GpsItem) GpsTabFragment.rows.get(3)).getValue2().split(" ")[0]);
    }

    @Test
    public void grantedLocationFollowsMyLocationAndInKoreaTheNoticeCanBeStopped() {
        SmartGPS gps = openMapTab();
        // The "kr" country code triggers the notice checked below.
        shadowOf((TelephonyManager) gps.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("kr");
        shadowOf(TestApp.app()).grantPermissions(FINE);
        // Permission is granted in the shadow first, then reported with code 4, so the app sees a
        // real grant when it checks.
        gps.onRequestPermissionsResult(4, FINE, new int[] {PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5665);
        fix.setLongitude(126.978);
        // A simulated GPS fix must reach LocationProvider once location updates are running.
        shadowOf((LocationManager) TestApp.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestApp.idle(100);
        assertEquals(37.5665, LocationProvider.getLastLocation().getLatitude(), 1e-9);

        // "agreecompass" is still true while the notice is showing.
        assertTrue(TestApp.prefs().getBoolean("agreecompass", true));
        // 4.5 is the WCAG AA contrast ratio for normal text; both buttons must meet it.
        assertTrue(TestApp.buttonContrast(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE) > 4.5);
        assertTrue(TestApp.buttonContrast(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE) > 4.5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
        // The positive button stops the notice by clearing "agreecompass".
        assertFalse(TestApp.prefs().getBoolean("agreecompass", true));
    }

    @Test
    public void deniedLocationIsExplainedInASnackbar() {
        SmartGPS gps = openMapTab();
        // A denied result for code 4 is explained in a snackbar with the permission_location text.
        gps.onRequestPermissionsResult(4, FINE, new int[] {PackageManager.PERMISSION_DENIED});
        TestApp.idle(100);
        assertEquals(gps.getString(R.string.permission_location), TestApp.text(gps, R.id.snackbar_text));
    }
}
