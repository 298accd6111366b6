package overlay;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.snackbar.Snackbar;

import kr.teltevex.gps.R;
import kr.teltevex.gps.SmartGPS;

/**
 * The ad-free purchase over the store's billing client: asks the store whether it was bought,
 * starts the purchase, and restarts the main screen without the banner bar once it is bought.
 */
public final class AdBanner {
    static final String PRODUCT_ID = "adfree";

    private final Activity activity;
    private final View root;
    private final PurchaseState state;
    private final BillingClient billing;

    public AdBanner(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
        state = new PurchaseState(activity);
        billing = new BillingClient(activity);
    }

    /** Asks the store and keeps its answer. */
    public void start() {
        state.save(billing.isOwned(PRODUCT_ID));
    }

    /** Asks the store again; a purchase made meanwhile restarts the main screen at once. */
    public void show() {
        boolean wasAdFree = state.isAdFree();
        start();
        if (!wasAdFree && state.isAdFree()) SmartGPS.finishAndRestart();
    }

    public void launchPurchase(Activity caller) {
        billing.launchBillingFlow(caller, PRODUCT_ID, purchased -> {
            if (!purchased) return;
            state.save(true);
            SmartGPS.finishAndRestart();
            Snackbar.make(root, activity.getString(R.string.ads_purchased), Snackbar.LENGTH_LONG).show();
        });
    }

    public void release() {
        billing.endConnection();
    }
}
