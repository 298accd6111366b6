package libversion;

import android.content.Context;

import com.google.android.material.textfield.h_2;

import v.a_2;
import v.b;
import v.c_2;
import v.p_2;

public abstract class LibraryVersionComponents {

    /**
     * Registers a fixed name/version pair; a null argument throws here at once.
     */
    public static c_2 createLibraryVersion(String s, String s1) {
        LibraryVersion version = new LibraryVersion(s, s1);
        b b_1 = c_2.j(LibraryVersion.class);
        b_1.e(new a_2(version, 0));
        return b_1.c();
    }

    /**
     * The value is computed later by ComponentInitializer kind 0, with s used as the library name.
     */
    public static c_2 createPlatformInfo(String s, h_2 extractor) {
        b b_1 = c_2.j(LibraryVersion.class);
        b_1.b(p_2.g(Context.class));
        b_1.e(new ComponentInitializer(s, extractor, 0));
        return b_1.c();
    }
}
