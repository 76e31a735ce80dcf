package unnamed;

public class RecentActionTimer {
    private static final int SCANNED_RESULT_RECENT = 30000;
    public long timestamp = 0;

    public RecentActionTimer(String varName) {
    }

    /**
     * @return true if no timestamp is recorded yet or the recorded one lies within 30 seconds of now
     */
    public boolean isRecent() {
        // Uses absolute difference, so a timestamp up to 30 s in the future also counts as recent.
        return (timestamp == 0) || (Math.abs(timestamp - System.currentTimeMillis()) <= SCANNED_RESULT_RECENT);
    }

    /**
     * Store currentTimeMillis() to this timer.
     */
    public void refresh() {
        timestamp = System.currentTimeMillis();
    }
}
