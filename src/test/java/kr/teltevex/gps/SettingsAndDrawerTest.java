/*
 * Robolectric tests of the preference screen and of the main activity's navigation drawer.
 * `settings()` builds `PrefActivity` through its full lifecycle. The tests fire the preference and
 * drawer handlers directly, then read summaries, the intents started and the dialog shown.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.ListPreference;
import android.telephony.TelephonyManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndDrawerTest {
    private static PrefActivity settings() {
        return Robolectric.buildActivity(PrefActivity.class).setup().get();
    }

    @Test
    public void settingsSummariesFollowTheChoiceAndTheToolbarBackCloses() {
        PrefActivity prefs = settings();
        // The summary starts at the default choice. Calling the change listener by hand stands in
        // for a user's pick, and its returning true means the value is accepted, so the listener
        // itself must update the summary.
        ListPreference mapType = (ListPreference) prefs.findPreference("maptype");
        assertEquals("Normal", mapType.getSummary());
        assertTrue(mapType.getOnPreferenceChangeListener().onPreferenceChange(mapType, "1"));
        assertEquals("Satellite", mapType.getSummary());
        ListPreference fab = (ListPreference) prefs.findPreference("floatposition");
        fab.getOnPreferenceChangeListener().onPreferenceChange(fab, "3");
        assertEquals("Top right", fab.getSummary());
        assertNotNull(prefs.findPreference("iseffectgps"));
        assertNotNull(prefs.findPreference("ismaplock"));
        // The terms-of-use entry is absent here because no "kr" network country is set; the next
        // test sets it.
        assertNull(prefs.findPreference("termsofuse"));

        // The toolbar is reached by climbing three parents from the list view to a `LinearLayout`
        // whose first child is the `CustomToolbar`. A change in that layout's nesting breaks these
        // casts.
        LinearLayout root = (LinearLayout) prefs.findViewById(android.R.id.list).getParent().getParent().getParent();
        CustomToolbar toolbar = (CustomToolbar) root.getChildAt(0);
        // Every `ImageButton` child is clicked because the toolbar's navigation (back) icon is
        // one. The click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(prefs.isFinishing());
    }

    @Test
    public void theTermsOfUseAreOfferedInKorea() {
        // The country must be set before the activity is built, since the screen's entries are
        // made during setup.
        shadowOf((TelephonyManager) TestApp.app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("kr");
        PrefActivity prefs = settings();
        prefs.findPreference("termsofuse").getOnPreferenceClickListener().onPreferenceClick(prefs.findPreference("termsofuse"));
        // `getNextStartedActivity` returns the intent the click launched. Its data must be the
        // homepage terms string.
        assertEquals(prefs.getString(R.string.my_homepage_terms), shadowOf(prefs).getNextStartedActivity().getDataString());
    }

    /**
     * Calls the selection handler directly, then runs the main looper for 100 ms so that work the
     * handler posts also runs. Returns the next started intent, or null if none was started.
     */
    private static Intent pick(SmartGPS gps, int item) {
        gps.onNavigationItemSelected(new RoboMenuItem(item));
        TestApp.idle(100);
        return shadowOf(gps).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirTargets() {
        SmartGPS gps = TestApp.startMain();
        NavigationView drawer = gps.findViewById(R.id.drawer_view);
        assertEquals("Version 1.0", TestApp.text(drawer.getHeaderView(0), R.id.drawer_text));
        assertEquals(PrefActivity.class.getName(), pick(gps, R.id.drawer_settings).getComponent().getClassName());
        // Sharing goes through a chooser, so the text lies in the wrapped `EXTRA_INTENT`, and it
        // must name the app's package id.
        Intent share = pick(gps, R.id.drawer_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("id=kr.teltevex.gps"));
        assertEquals("market", pick(gps, R.id.drawer_moreapps).getData().getScheme());
        assertEquals(gps.getString(R.string.my_homepage_gps), pick(gps, R.id.drawer_blog).getDataString());
        assertTrue(pick(gps, R.id.drawer_feedback).getStringExtra(Intent.EXTRA_SUBJECT).contains(Build.MODEL));
        // The YouTube item is checked not through an intent but through the latest alert dialog,
        // whose view carries the content description "YouTube".
        pick(gps, R.id.drawer_youtube);
        assertEquals("YouTube", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().getContentDescription());
    }

}
