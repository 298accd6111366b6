/*
 * Tests `SignInStore` against the shared-preferences file it reads, and tests `HashBuilder`'s
 * order-sensitive hashing.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {
    @Test
    public void aStoredAccountLoadsUntilItIsClearedAndABrokenOneGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        // The stored layout is a default-account key holding an id, plus per-id keys for the
        // account JSON and the options. The file name and keys must match what the store reads.
        prefs.edit().putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"user@example.com\"}")
                .putString("googleSignInOptions:42", "{}").apply();
        SignInStore store = SignInStore.getInstance(context);
        assertEquals("user@example.com", store.loadAccount().getEmail());

        // Clearing removes every entry in the file, not only the account, as the size check of 0
        // shows.
        store.clearAccount();
        assertNull(store.loadAccount());
        assertEquals(0, prefs.getAll().size());

        // Account text that is not valid JSON must make `loadAccount` return null rather than
        // throw.
        prefs.edit().putString("defaultGoogleSignInAccount", "7").putString("googleSignInAccount:7", "{broken").apply();
        assertNull(store.loadAccount());
    }

    @Test
    public void hashesDependOnOrderAndCountNullAsZero() {
        HashBuilder ab = new HashBuilder();
        ab.addObject("a");
        ab.addBoolean(true);
        HashBuilder ba = new HashBuilder();
        ba.addBoolean(true);
        ba.addObject("a");
        assertNotEquals(ab.getHash(), ba.getHash());
        HashBuilder empty = new HashBuilder();
        empty.addObject(null);
        // 31 fits a start value of 1 multiplied by 31, with null adding 0.
        assertEquals(31, empty.getHash());
    }
}
