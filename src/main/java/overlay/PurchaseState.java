package overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

/**
 * The app's ad-free purchase as the store last answered it. The answer is kept for a day; after
 * that the store is asked again (AdBanner.start).
 */
public final class PurchaseState {
    private final SharedPreferences prefs;

    public PurchaseState(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isAdFree() {
        return prefs.getBoolean("isadfree", false);
    }

    public boolean isRefreshNeeded() {
        return System.currentTimeMillis() > prefs.getLong("adfree_checked", 0) + TimeUnit.DAYS.toMillis(1);
    }

    void save(boolean adFree) {
        prefs.edit().putBoolean("isadfree", adFree).putLong("adfree_checked", System.currentTimeMillis()).apply();
    }
}
