/*
 * Immutable value wrapper around a non-null name. The constructor rejects null with a
 * NullPointerException, and equals, hashCode and toString all derive from the name alone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String str) {
        Objects.requireNonNull(str, "name is null");
        this.name = str;
    }

    public static Encoding create(@NonNull String str) {
        return new Encoding(str);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also returns false for null, and because the class is final no
        // subclass can break symmetry.
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes. The XOR only mixes in a constant; for example, the name
        // "a" (hash 97) gives 97 ^ 1000003 = 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{name=" + '\"' + this.name + '\"' + '}';
    }
}
