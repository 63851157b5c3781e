/*
 * Immutable value pairing a library name with a version string. equals and hashCode both use the
 * two fields, so instances with the same name and version are interchangeable as map keys or set
 * entries, and toString prints both.
 */
package app.libversion;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
    // Only version is null-checked; libraryName is stored as given.
    if (version == null) {
        throw new NullPointerException("Null version");
    } else {
        this.version = version;
    }
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        } else if (!(o instanceof LibraryVersion)) {
            return false;
        } else {
            LibraryVersion other = (LibraryVersion)o;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version) ? equal : false;
        }
    }

    @Override
    public final int hashCode() {
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
