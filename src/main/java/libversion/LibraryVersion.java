package libversion;

import androidx.activity.result.a_2;

/**
 * Value type pairing a library name with its version. Both fields are checked to be non-null here,
 * so equals and hashCode never meet null.
 */
final class LibraryVersion {

    private final String libraryName;

    private final String version;

    LibraryVersion(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            libraryName = str;
            if (str2 == null) {
                throw new NullPointerException("Null version");
            } else {
                version = str2;
                return;
            }
        }
    }

    public final String getLibraryName() {
        return libraryName;
    }

    public final String getVersion() {
        return version;
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (obj == this) {
            flag = true;
        } else {
            if (obj instanceof LibraryVersion) {
                LibraryVersion libraryversion = (LibraryVersion) obj;
                String s;
                String s1;
                // Two instances are equal only when both name and version match.
                if (libraryName.equals(s = libraryversion.libraryName) && version.equals(s1 = libraryversion.version)) {
                    return true;
                }
            }
            return false;
        }
        return flag;
    }

    public final int hashCode() {
        // Mixes both fields with the constant 0xf4243 (1000003 decimal), so objects that are equal
        // always hash equally.
        return (libraryName.hashCode() ^ 0xf4243) * 0xf4243 ^ version.hashCode();
    }

    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringbuilder.append(libraryName);
        stringbuilder.append(", version=");
        return a_2.l(stringbuilder, version, "}");
    }
}
