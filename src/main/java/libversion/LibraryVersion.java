/*
 * Value object naming a library and its version string, both required to be non-null. Equality and
 * hashing use both fields, so equal pairs collapse when collected into a Set.
 * LibraryVersionComponent renders these as name/version tokens.
 */
package libversion;

final class LibraryVersion {

    private final String libraryName;

    private final String version;

    /**
     * Throws NullPointerException naming the null argument; name is checked before version.
     */
    LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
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

    /**
     * Equal only to another LibraryVersion with the same name and version; null or other types
     * give false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof LibraryVersion) {
                LibraryVersion libraryversion = (LibraryVersion) obj;
                if (libraryName.equals(libraryversion.libraryName) && version.equals(libraryversion.version)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 0xf4243 is 1000003. The name hash is XORed with it and multiplied by it, with int overflow
     * wrapping, then XORed with the version hash. Swapping name and version therefore usually
     * changes the result.
     */
    public final int hashCode() {
        return (libraryName.hashCode() ^ 0xf4243) * 0xf4243 ^ version.hashCode();
    }

    /**
     * For example, name "a" and version "1" print as LibraryVersion{libraryName=a, version=1}.
     */
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringbuilder.append(libraryName);
        stringbuilder.append(", version=");
        stringbuilder.append(version);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }
}
