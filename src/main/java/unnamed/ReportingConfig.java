/*
 * Pairs an enabled flag with a long value, which getDuration returns. DEFAULT is disabled with a
 * value of 0.
 */
package unnamed;

public class ReportingConfig {
    public long timestamp;
    public boolean enabled;

    public static ReportingConfig DEFAULT = new ReportingConfig(false, 0);

    public ReportingConfig(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
