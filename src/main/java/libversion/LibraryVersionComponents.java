/*
 * Factories for Firebase components that add LibraryVersion entries to the set
 * LibraryVersionComponent collects. One kind carries a fixed name and version; the other computes
 * its version from the app Context when the container builds it.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class LibraryVersionComponents {

    public static Component createLibraryVersion(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here at registration rather than later.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        // Every request returns the same instance.
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    /**
     * The value is computed later by ComponentInitializer kind 0, with libraryName used as the library name.
     */
    public static Component createPlatformInfo(String libraryName, ContextValueExtractor extractor) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
        // Declares Context as required so the container can supply it to ComponentInitializer.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ComponentInitializer(libraryName, extractor, 0));
        return builder.build();
    }
}
