package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Play Store's billing service, which is not reachable here. Nothing can be
 * bought: every purchase flow answers unpaid, and a product counts as owned only after a test's own
 * call to setOwnedForTest.
 */
public final class BillingClient {
    private static final Set<String> owned = new HashSet<>();
    private boolean connected = true;

    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased);
    }

    public BillingClient(Context context) {
    }

    /** For tests only: the store's record of a purchase. */
    public static synchronized void setOwnedForTest(String productId, boolean isOwned) {
        if (isOwned) owned.add(productId);
        else owned.remove(productId);
    }

    public synchronized boolean isOwned(String productId) {
        return connected && owned.contains(productId);
    }

    /** The answer comes on the main thread, as the store's would after its purchase screen. */
    public void launchBillingFlow(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(isOwned(productId)));
    }

    public synchronized void endConnection() {
        connected = false;
    }
}
