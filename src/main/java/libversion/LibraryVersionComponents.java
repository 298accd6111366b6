package libversion;

import android.content.Context;

import com.google.android.material.textfield.h_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class LibraryVersionComponents {

    /**
     * Registers a fixed name/version pair; a null argument throws here at once.
     */
    public static Component createLibraryVersion(String s, String s1) {
        LibraryVersion version = new LibraryVersion(s, s1);
        Component.Builder b_1 = Component.intoSetBuilder(LibraryVersion.class);
        b_1.factory(container -> version);
        return b_1.build();
    }

    /**
     * The value is computed later by ComponentInitializer kind 0, with s used as the library name.
     */
    public static Component createPlatformInfo(String s, h_2 extractor) {
        Component.Builder b_1 = Component.intoSetBuilder(LibraryVersion.class);
        b_1.add(Dependency.required(Context.class));
        b_1.factory(new ComponentInitializer(s, extractor, 0));
        return b_1.build();
    }
}
