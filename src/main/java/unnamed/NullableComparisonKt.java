/*
 * Null-safe comparison. Identical references, two nulls included, compare as 0, and null sorts
 * before any non-null value. Otherwise the first value's compareTo decides, after an unchecked
 * cast, so values of incompatible types make compareTo throw ClassCastException.
 */
package unnamed;

/**
 * Compares two nullable [Comparable] objects.
 */
public class NullableComparisonKt {
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(@org.jetbrains.annotations.Nullable T first, @org.jetbrains.annotations.Nullable T second) {
        if (first == second) return 0;
        if (first == null) return -1;
        if (second == null) return 1;
        return ((Comparable<Object>) first).compareTo(second);
    }

}
