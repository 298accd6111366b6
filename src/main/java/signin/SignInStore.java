/*
 * Keeps one process-wide store for the saved Google sign-in account in private shared preferences.
 * A default-account key holds an id, and per-id keys built from a prefix and that id hold the
 * account JSON and options; loadAccount follows the id to parse the JSON, and clearAccount removes
 * the id and both per-id entries. Preference reads and removals go through one lock per instance,
 * and the singleton is created under a separate static lock.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInStore {
    private static SignInStore instance;
    private static final ReentrantLock instanceLock;
    private final ReentrantLock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    static {
        instanceLock = new ReentrantLock();
    }

    SignInStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The first caller creates the instance from its application context; later calls return that
     * instance whatever context they pass.
     */
    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                instance = new SignInStore(context.getApplicationContext());
            }
            SignInStore signInStore = instance;
            return signInStore;
        }
        finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Joins prefix and id with a colon, e.g. id 42 gives "googleSignInAccount:42".
     */
    private static final String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    /**
     * Returns null when no default id is stored, when its JSON entry is missing, or when that JSON
     * fails to parse.
     */
    public final GoogleSignInAccount loadAccount() {
        String accountId = this.readString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String json = this.readString(SignInStore.buildKey("googleSignInAccount", accountId));
            if (json == null) {
                return null;
            }
            try {
                GoogleSignInAccount googleSignInAccount = GoogleSignInAccount.fromJson(json);
                return googleSignInAccount;
            }
            catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    protected final String readString(String key) {
        ReentrantLock reentrantLock = this.prefsLock;
        reentrantLock.lock();
        try {
            // Absent keys read as null.
            String value = this.prefs.getString(key, null);
            return value;
        }
        finally {
            reentrantLock.unlock();
        }
    }

    protected final void remove(String key) {
        ReentrantLock reentrantLock = this.prefsLock;
        reentrantLock.lock();
        try {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            this.prefs.edit().remove(key).apply();
            return;
        }
        finally {
            reentrantLock.unlock();
        }
    }

    public final void clearAccount() {
        // The id must be read before its key is removed, since it is needed to build the two
        // per-id keys.
        String accountId = this.readString("defaultGoogleSignInAccount");
        this.remove("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        this.remove(SignInStore.buildKey("googleSignInAccount", accountId));
        this.remove(SignInStore.buildKey("googleSignInOptions", accountId));
    }
}
