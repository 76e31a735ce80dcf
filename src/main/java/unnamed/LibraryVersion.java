/*
 * Immutable pair of a library name and a version, exposed through StringPair's getFirst and
 * getSecond. The constructor rejects a null for either value with NullPointerException.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends StringPair {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getFirst() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getSecond() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any StringPair, not only LibraryVersion, and compares its first and
        // second values with this object's name and version.
        if (o instanceof StringPair) {
            StringPair other = (StringPair) o;
            return libraryName.equals(other.getFirst()) && version.equals(other.getSecond());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the name hash and the version hash using the constant 1000003, so two equal
        // pairs always produce the same hash.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
