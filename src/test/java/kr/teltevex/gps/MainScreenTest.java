/*
 * Robolectric tests of SmartGPS's main screen. They check that the tab bar and pager select the
 * same page either way, and that swiping is turned off on the map tab unless "ismaplock" is set.
 * They also check that the orientation menu item is stored and applied, and that lists show two
 * columns in landscape.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void tabsAndPagesStayInStepAndTheMapTabStopsSwipes() {
        // The screen has three tabs, and tab 2 is labelled "History".
        SmartGPS gps = TestApp.startMain();
        TabLayout tabs = gps.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("History", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        assertEquals(2, SmartGPS.pager.getCurrentItem());
        // Moving the pager directly must also move the tab selection; the idle lets the pager's
        // callback run first.
        SmartGPS.pager.setCurrentItem(0, false);
        TestApp.idle(100);
        assertEquals(0, tabs.getSelectedTabPosition());
        tabs.getTabAt(1).select();
        // On the map tab the pager ignores swipes, so dragging the map does not turn the page.
        assertFalse(SmartGPS.pager.isUserInputEnabled());
    }

    @Test
    public void mapLockKeepsSwipesOnTheMapTab() {
        // With "ismaplock" on, swipes stay enabled on the map tab.
        TestApp.prefs().edit().putBoolean("ismaplock", true).apply();
        SmartGPS gps = TestApp.startMain();
        ((TabLayout) gps.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(SmartGPS.pager.isUserInputEnabled());
    }

    @Test
    public void theOrientationItemSwitchesAndIsRemembered() {
        SmartGPS gps = TestApp.startMain();
        // A menu item with id 1 toggles orientation; it both saves "islandscape" and requests
        // landscape at once.
        gps.onOptionsItemSelected(new RoboMenuItem(1));
        assertTrue(TestApp.prefs().getBoolean("islandscape", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, gps.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeListsHaveTwoColumns() {
        // "islandscape" must be stored before launch, together with the other preferences the test
        // sets, for the list to pick its column count.
        TestApp.prefs().edit().putBoolean("islandscape", true).putString("devicewidth", "100").putLong("adfree_checked", System.currentTimeMillis()).apply();
        SmartGPS gps = TestApp.startMain();
        RecyclerView list = gps.findViewById(R.id.tab0_list);
        // With the landscape qualifier, the GPS tab list uses a grid with two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}
