/*
 * Process-wide singleton holding an extra set of LibraryVersion entries. LibraryVersionComponent
 * appends these to its version string on every call. Creation uses double-checked locking on the
 * class.
 */
package libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionRegistry {

    /**
     * volatile ensures a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile LibraryVersionRegistry instance;
    private final HashSet libraries = new HashSet<>();

    LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry libraryversionregistry = instance;
        if (libraryversionregistry == null) {
            synchronized (LibraryVersionRegistry.class) {
                libraryversionregistry = instance;
                // Rechecked under the lock so threads racing past the first check create only one
                // instance.
                if (libraryversionregistry == null) {
                    libraryversionregistry = new LibraryVersionRegistry();
                    instance = libraryversionregistry;
                }
            }
        }
        return libraryversionregistry;
    }

    final Set getLibraries() {
        synchronized (libraries) {
            // Returns a read-only view backed by the live set, so later additions show through it;
            // the lock covers only creating the view.
            return Collections.unmodifiableSet(libraries);
        }
    }
}
