package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a generic immutable tuple of two elements.
 *
 * @param <A>   the type of first element
 * @param <B>   the type of second element
 */
public final class Tuple2<A, B> implements Serializable {
    /**
     * Fields are final, but the elements themselves may be mutable and may be null.
     */
    public final A first;
    public final B second;

    /**
     * Initializes Tuple2
     *
     * @param first The first value.
     * @param second The second value.
     */
    public Tuple2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A first() {
        return first;
    }

    public final B second() {
        return second;
    }

    /**
     * Converts tuple to string
     * @return tuple as a string
     */
    @Override
    @NotNull
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    /**
     * Gets first value
     * @return first value
     */
    public final A getFirst() {
        return first;
    }

    /**
     * Gets second value
     * @return second value
     */
    public final B getSecond() {
        return second;
    }

    /**
     * Checks if other object is equal to this
     * @param o object to test
     * @return true if other object is equal to this
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Tuple2)) return false;
        Tuple2<?, ?> tuple2 = (Tuple2<?, ?>) o;
        // Null-aware comparison: two null elements count as equal.
        return NullChecks.areEqual(first, tuple2.first)
                && NullChecks.areEqual(second, tuple2.second);
    }

    /**
     * Returns hash code
     * @return hash code
     */
    @Override
    public int hashCode() {
        A firstValue = this.first;
        int result = firstValue != null ? firstValue.hashCode() : 0;
        // Example: hashes 2 and 5 give 2 * 31 + 5 = 67; a null element counts as 0.
        result = result * 31;
        B secondValue = this.second;
        result = result + (secondValue != null ? secondValue.hashCode() : 0);
        return result;
    }
}
