/*
 * Helpers for grouped items: two default values that are always zero, and an ordering by key.
 */
package unnamed;

public final class ComparisonKt {
    public static int defaultWeight(GroupedItem groupedItem) {
        return 0;
    }

    public static int defaultRank(GroupedItem groupedItem) {
        return 0;
    }

    /**
     * Returns the result of comparing self's key with other's key, so a negative value puts self
     * first.
     */
    public static int compareKeys(GroupedItem2 self, GroupedItem2 other) {
        return self.getKey().compareTo(other.getKey());
    }
}
