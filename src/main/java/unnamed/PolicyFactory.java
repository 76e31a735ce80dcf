/*
 * Builds a ScanContext for an ActivityType. Each listed type gets its own required locations and
 * whitelisted event keys. Only SUSPICIOUS_ACTIVITY gets a SuspiciousActivityLog, and that is also
 * enabled.
 */
package unnamed;

public class PolicyFactory {
    public static ScanContext createPolicy(ActivityType type) {
        // Every listed case replaces this initial context. It is returned only for unlisted types,
        // which also log an error.
        ScanContext result = new ScanContext(type);

        switch (type) {
            case SUSPICIOUS_ACTIVITY:
                result = new SuspiciousActivityLog();
                result.addRequired(RawLocation.DEFAULT, RawLocation.FLARE);
                result.addWhitelist(EventKey.CAMERA, EventKey.LOCATION, EventKey.NETWORK_SNAPSHOT);
                result.setEnabled(true);
                break;

            case TRACKING:
            // TRACKING and ON_DEMAND share the same setup: the default location and three
            // whitelisted keys.
            case ON_DEMAND:
                result = new ScanContext(type);
                result.addRequired(RawLocation.DEFAULT);
                result.addWhitelist(EventKey.CAMERA, EventKey.LOCATION, EventKey.NETWORK_SNAPSHOT);
                break;

            case ON_DEMAND_TEST:
                result = new ScanContext(type);
                result.addRequired(RawLocation.TEST);
                result.addWhitelist(EventKey.CAMERA, EventKey.LOCATION, EventKey.NETWORK_SNAPSHOT);
                break;

            // The narrowest setup: only the flare location and only location events.
            case LAST_SIGNAL_FLARE:
                result = new ScanContext(type);
                result.addRequired(RawLocation.FLARE);
                result.addWhitelist(EventKey.LOCATION);
                break;

            default:
                DebugLog.error(PolicyFactory.class, "${399}");
                break;
        }

        return result;
    }

}
