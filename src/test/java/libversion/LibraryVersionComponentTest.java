/*
 * Builds a Firebase component runtime from the app context, two fixed library versions and three
 * platform-info entries. It then checks that the version component joins them all as "name/value"
 * pairs separated by spaces.
 */
package libversion;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionComponentTest {
    @Test
    public void theVersionStringJoinsFixedAndPlatformVersions() {
        Context context = RuntimeEnvironment.getApplication();
        // The installer must be set so that the "android-installer" entry has a value to report.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        // `Runnable::run` makes the runtime run its work on the calling thread, so `get` below
        // sees a finished graph. The `Context` component is registered because the platform-info
        // entries read their values from it.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryVersionComponents.createLibraryVersion("fire-core", "20.4.2"))
                .addComponent(LibraryVersionComponents.createLibraryVersion("kotlin", "1.7.21"))
                .addComponent(LibraryVersionComponents.createPlatformInfo("android-target-sdk", new ContextValueExtractor(1)))
                .addComponent(LibraryVersionComponents.createPlatformInfo("android-installer", new ContextValueExtractor(4)))
                .addComponent(LibraryVersionComponents.createPlatformInfo("device-form-factor", new ContextValueExtractor(3)))
                .addComponent(LibraryVersionComponent.component())
                .build();
        String versions = runtime.get(LibraryVersionComponent.class).getVersionString();
        // The entries are compared as sets, so their order in the joined string does not matter.
        // "device-form-factor/" shows that an empty value still yields its entry with a bare
        // slash.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.4.2", "kotlin/1.7.21", "android-target-sdk/34",
                "android-installer/com.android.vending", "device-form-factor/")), new HashSet<>(Arrays.asList(versions.split(" "))));
    }
}
