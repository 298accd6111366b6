package libversion;

import com.google.firebase.concurrent.l_2;

import java.util.Iterator;
import java.util.Set;

import v.b;
import v.c_2;
import v.d_2;
import v.p_2;

public final class LibraryVersionComponent {

    /**
     * Joins the entries as name/version, separated by single spaces with no trailing space. For
     * example {a/1, b/2} gives "a/1 b/2", and an empty set gives "". The order follows the set's
     * iterator.
     */
    private static String buildVersionString(Set set) {
        StringBuilder stringbuilder = new StringBuilder();
        Iterator iterator = set.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            LibraryVersion libraryversion = (LibraryVersion) iterator.next();
            stringbuilder.append(libraryversion.getLibraryName());
            stringbuilder.append('/');
            stringbuilder.append(libraryversion.getVersion());
            if (iterator.hasNext()) {
                stringbuilder.append(' ');
            }
        } while (true);
        return stringbuilder.toString();
    }

    public static c_2 component() {
        b b_1 = c_2.a(LibraryVersionComponent.class);
        b_1.b(p_2.j(LibraryVersion.class));
        b_1.e(new l_2(5));
        return b_1.c();
    }

    public static LibraryVersionComponent create(d_2 container) {
        return new LibraryVersionComponent(container.e(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }

    private final String versionString;

    private final LibraryVersionRegistry registry;

    /**
     * The injected set is formatted only once, here; later changes to it are not reflected.
     */
    LibraryVersionComponent(Set set, LibraryVersionRegistry libraryversionregistry) {
        versionString = buildVersionString(set);
        registry = libraryversionregistry;
    }

    /**
     * Registry entries are read on every call and appended after one space. With an empty registry
     * the cached string is returned unchanged.
     */
    public final String getVersionString() {
        Set set = registry.getLibraries();
        if (set.isEmpty())
            return versionString;
        return versionString + " " + buildVersionString(registry.getLibraries());
    }
}
