package unnamed;

/**
 * Sends security report statistic events. The entry goes out in log category 1024, the category
 * StatisticEventHandler listens to, with the event under "statistic_event" and its count under
 * "value".
 */
public final class SecurityEventTracker {
    public final ActivityLogger logger = ActivityLogger.create(1024);

    public SecurityEventTracker(SecurityEvent2 event) {
        logger.addField("statistic_event", event);
    }

    public static SecurityEventTracker forEvent(SecurityEvent2 event) {
        return new SecurityEventTracker(event);
    }

    /** Records one occurrence of the event. */
    public static void track(SecurityEvent2 event) {
        forEvent(event).track();
    }

    public void track() {
        withCount(1);
    }

    public void withCount(int count) {
        logger.addField("value", count);
        logger.log("");
    }
}
