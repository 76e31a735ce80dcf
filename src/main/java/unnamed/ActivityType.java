/*
 * Kinds of activity, each carrying a manual flag that is true only for ON_DEMAND and
 * ON_DEMAND_TEST.
 */
package unnamed;

public enum ActivityType {
    SUSPICIOUS_ACTIVITY(false),

    TRACKING(false),

    ON_DEMAND(true),

    ON_DEMAND_TEST(true),

    LAST_SIGNAL_FLARE(false);

    public final boolean manual;

    ActivityType(boolean manual) {
        this.manual = manual;
    }

    public boolean isManual() {
        return manual;
    }
}
