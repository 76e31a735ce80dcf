/*
 * Declares one static ServiceHandler per key, each created once when the class loads through the
 * DataRequestFactory helpers. The class passed with a key sets the type of value that request
 * carries. stateUpdated is built with createDefaultRequest and is typed to SharedInstanceHolder
 * instead.
 */
package unnamed;

import java.util.List;

/**
 * Keyed requests of the scan screens: scan state flags, scan reports, the threat list and the scan
 * log.
 */
public class SettingsDefaults extends DataRequestFactory {

    /**
     * The key strings are used exactly as written, and each handler below takes a different one of
     * them.
     */
    public interface Keys {
        String STATUS_UPDATE_KEY = "${500}";
        String PROTECTION_CHANGED_KEY = "${501}";
        String STATE_UPDATED_KEY = "${502}";
        String SCAN_RESULT_KEY = "${503}";
        String THREAT_LIST_KEY = "${504}";
        String LOG_LIST_KEY = "${510}";
        String LOG_COUNT_KEY = "${511}";
    }

    public static final ServiceHandler<Boolean> statusUpdate = createDataRequest(Keys.STATUS_UPDATE_KEY, Boolean.class);
    public static final ServiceHandler<Boolean> protectionChanged = createDataRequest(Keys.PROTECTION_CHANGED_KEY, Boolean.class);
    public static final ServiceHandler<SharedInstanceHolder> stateUpdated = createDefaultRequest(Keys.STATE_UPDATED_KEY);
    public static final ServiceHandler<ScanResultHolder> scanResult = createDataRequest(Keys.SCAN_RESULT_KEY, ScanResultHolder.class);
    /**
     * The raw List type leaves element types unchecked, so code reading the threat or log list has
     * to cast the elements itself.
     */
    public static final ServiceHandler<List> threatList = createDataRequest(Keys.THREAT_LIST_KEY, List.class);
    public static final ServiceHandler<List> logList = createDataRequest(Keys.LOG_LIST_KEY, List.class);
    public static final ServiceHandler<Integer> logCount = createDataRequest(Keys.LOG_COUNT_KEY, Integer.class);
}
