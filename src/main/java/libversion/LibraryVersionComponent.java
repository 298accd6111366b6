/*
 * Firebase component that joins every registered LibraryVersion into one space-separated string of
 * name/version tokens. component() declares a dependency on the set of all LibraryVersion
 * contributions. create() receives that set and the registry singleton. The container's set is
 * formatted once at construction, and the registry's libraries are appended on each
 * getVersionString call.
 */
package libversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionComponent {

    /**
     * An empty set gives "". Otherwise tokens are separated by single spaces with no trailing
     * space; for example, a/1 and b/2 give "a/1 b/2". Order follows the set's iteration order.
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

    /**
     * Collects every component contributed via intoSetBuilder for LibraryVersion, such as those
     * from LibraryVersionComponents.
     */
    public static Component component() {
        Component.Builder builder = Component.builder(LibraryVersionComponent.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(LibraryVersionComponent::create);
        return builder.build();
    }

    public static LibraryVersionComponent create(ComponentContainer container) {
        return new LibraryVersionComponent(container.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }

    /**
     * Fixed at construction, so contributions are read once per instance.
     */
    private final String versionString;

    private final LibraryVersionRegistry registry;

    LibraryVersionComponent(Set set, LibraryVersionRegistry libraryversionregistry) {
        versionString = buildVersionString(set);
        registry = libraryversionregistry;
    }

    /**
     * With an empty registry the cached string is returned alone. Otherwise the registry tokens
     * follow after a space; for example, "a/1" and registry c/3 give "a/1 c/3".
     */
    public final String getVersionString() {
        Set set = registry.getLibraries();
        if (set.isEmpty())
            return versionString;
        return versionString + " " + buildVersionString(registry.getLibraries());
    }
}
