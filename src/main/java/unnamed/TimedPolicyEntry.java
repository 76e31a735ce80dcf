/*
 * Pairs a policy with its creation time and answers expiry and clock-drift checks, reading each
 * limit from the policy's current value on every call.
 */
package unnamed;

public class TimedPolicyEntry {
    public final ValueHolder2 policy;
    public final long createdAt;

    public TimedPolicyEntry(ValueHolder2 policy, long createdAt) {
        this.policy = policy;
        this.createdAt = createdAt;
    }

    public ValueHolder2 getPolicy() {
        return policy;
    }

    public long getValidityPeriod() {
        return policy.getValue().getPeriod();
    }

    public int getMaxAttempts() {
        return policy.getValue().getMaxAttempts();
    }

    public boolean hasExpired(long currentTime) {
        // Inclusive: created at 1000 with period 500, it counts as expired from time 1500.
        return currentTime >= (createdAt + policy.getValue().getPeriod());
    }

    public boolean isDriftExceeded(long currentTime) {
        // Absolute difference, so a clock moved back counts too: created at 1000, limit 300, time
        // 650 gives 350, which exceeds it.
        return Math.abs(currentTime - createdAt) >= policy.getValue().getDriftLimit();
    }
}
