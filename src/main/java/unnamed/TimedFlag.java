package unnamed;

public class TimedFlag {
    public long timestamp;
    public boolean enabled;

    /**
     * One shared instance: disabled, timestamp 0.
     */
    public static TimedFlag DEFAULT = new TimedFlag(false, 0);

    public TimedFlag(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
