/*
 * Immutable holder that pairs a count range, minCount to maxCount, with its policy data.
 */
package unnamed;

public final class CountPolicy {
    public final int minCount, maxCount;
    public final PolicyData policy;

    public CountPolicy(int minCount, int maxCount, PolicyData policy) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.policy = policy;
    }
}
