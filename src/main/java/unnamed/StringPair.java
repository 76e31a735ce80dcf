/*
 * AutoValue pair of two strings declared non-null; create returns a LibraryVersion built from them
 * in order.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * Data class holding two strings
 */
@AutoValue
public abstract class StringPair {

    public static StringPair create(String s1, String s2) {
        return new LibraryVersion(s1, s2);
    }

    @Nonnull
    public abstract String getFirst();

    @Nonnull
    public abstract String getSecond();

}
