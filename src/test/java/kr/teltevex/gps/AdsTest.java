/*
 * Checks the ads on the main screen through TestApp helpers and BillingClient's test switch for
 * owning the ad-free product. It covers the placeholder bar when no banner loads, the ad-free
 * drawer item, a purchase found when the drawer opens, the one-day refresh of the stored answer,
 * and when the consent form appears. After each test the product is set back to not owned, so a
 * test that buys it does not leak into the next one.
 */
package kr.teltevex.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import overlay.PurchaseState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void unpaid() {
        BillingClient.setOwnedForTest("adfree", false);
    }

    @Test
    public void aFailedBannerLeavesThePlaceholderThatOffersASiblingApp() {
        SmartGPS gps = TestApp.startMain();
        // Registers a store activity with an https VIEW filter so that the store intent started by
        // the click below has an activity to resolve to.
        ComponentName store = new ComponentName("com.android.vending", "Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(gps.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(gps.getPackageManager()).addIntentFilterForActivity(store, filter);
        View bar = gps.findViewById(R.id.st_bottom);
        // With no banner loaded, the bottom bar keeps the placeholder drawable; clicking it starts
        // a view intent for a store details page of another app whose package begins with the
        // expected prefix.
        assertEquals(R.drawable.st_port60_w, shadowOf(bar.getBackground()).getCreatedFromResId());
        bar.performClick();
        assertTrue(shadowOf(gps).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.example."));
    }

    @Test
    public void theAdFreeItemNeedsANetworkAndOnlyAPaidPurchaseRestartsTheScreenWithoutAds() {
        SmartGPS gps = TestApp.startMain();
        // While offline, choosing the ad-free item only shows the no-internet snackbar.
        TestApp.network(false);
        gps.onNavigationItemSelected(new RoboMenuItem(R.id.drawer_adfree));
        TestApp.idle(100);
        assertEquals(gps.getString(R.string.ads_nointernet), TestApp.text(gps, R.id.snackbar_text));

        TestApp.network(true);
        gps.onNavigationItemSelected(new RoboMenuItem(R.id.drawer_adfree));
        // Online but not owned: the purchase ends unpaid, so nothing is saved as ad-free, the bar
        // stays visible and the activity keeps running.
        TestApp.idle(100);
        assertFalse(new PurchaseState(gps).isAdFree());
        assertEquals(View.VISIBLE, gps.findViewById(R.id.st_bottom).getVisibility());
        assertFalse(gps.isFinishing());

        BillingClient.setOwnedForTest("adfree", true);
        gps.onNavigationItemSelected(new RoboMenuItem(R.id.drawer_adfree));
        // Once the product is owned, the flow saves ad-free and finishes the activity, leaving the
        // restart as the next started intent. The screen built from it has the bar gone and no ad
        // view at all.
        TestApp.idle(200);
        assertTrue(new PurchaseState(gps).isAdFree());
        assertTrue(gps.isFinishing());
        Intent restart = shadowOf(gps).getNextStartedActivity();
        SmartGPS adFree = Robolectric.buildActivity(SmartGPS.class, restart).setup().get();
        assertEquals(View.GONE, adFree.findViewById(R.id.st_bottom).getVisibility());
        assertNull(adFree.findViewById(R.id.adview));
    }

    @Test
    public void aPurchaseFoundOnADrawerOpenRestartsTheScreenOnce() {
        SmartGPS gps = TestApp.startMain();
        DrawerLayout drawer = gps.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        TestApp.idle(200);
        assertFalse(gps.isFinishing());

        // The drawer is closed before it is reopened so that the second open is a fresh opening.
        BillingClient.setOwnedForTest("adfree", true);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        TestApp.idle(200);
        // AdBanner.show restarts only when the stored answer changes from not ad-free to ad-free.
        // The restarted screen starts with ad-free already stored, so opening its drawer finds no
        // change and does not finish it.
        assertTrue(gps.isFinishing());
        SmartGPS adFree = Robolectric.buildActivity(SmartGPS.class, shadowOf(gps).getNextStartedActivity()).setup().get();
        ((DrawerLayout) adFree.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        TestApp.idle(200);
        assertFalse(adFree.isFinishing());
    }

    @Test
    public void thePurchaseIsAskedForAgainAfterADay() {
        PurchaseState state = new PurchaseState(TestApp.app());
        // Nothing is stored yet, so the check time defaults to 0 and any current clock is more
        // than a day past it.
        assertTrue(state.isRefreshNeeded());
        // 23 hours ago is still within the day, so no refresh is due; 25 hours ago is past it, so
        // one is.
        TestApp.prefs().edit().putLong("adfree_checked", System.currentTimeMillis() - 23 * 3600_000L).apply();
        assertFalse(state.isRefreshNeeded());
        TestApp.prefs().edit().putLong("adfree_checked", System.currentTimeMillis() - 25 * 3600_000L).apply();
        assertTrue(state.isRefreshNeeded());
    }

    @Test
    public void theConsentFormIsAskedForFromTheSecondLaunchUntilItWasClosed() {
        TestApp.startMain();
        assertFalse(consentFormShown());
        TestApp.startMain();
        assertTrue(consentFormShown());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        TestApp.idle(100);
        // Forgets the dialogs shown so far, so the next check sees only what the third launch
        // shows.
        ShadowDialog.reset();
        TestApp.startMain();
        assertFalse(consentFormShown());
    }

    private static boolean consentFormShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only if it is an AlertDialog titled "Ad consent" and is still
            // showing, so dismissed or unrelated dialogs are ignored.
            if (dialog instanceof AlertDialog && "Ad consent".contentEquals(shadowOf((AlertDialog) dialog).getTitle()) && dialog.isShowing()) return true;
        }
        return false;
    }
}
