package unnamed;

/**
 * Commands of the external media scan: scan a path, set or read the action for removable media,
 * and clear the media list. The keys are the ones ExternalMediaController and ExternalMediaHandler
 * handle.
 */
public class ConfigKeys3 extends DataRequestFactory {
    /**
     * Path of the media to scan.
     */
    public static final LegacyParameter<String> stringKey = createDeprecatedRequest("${1580}", String.class);

    /**
     * New value of the removable media action.
     */
    public static final LegacyParameter<Integer> intToValueKey = createDeprecatedRequest("${1579}", Integer.class);

    /**
     * Reads the removable media action.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Integer> valueToIntKey = RequestFactory.createWithResult("${1578}", Integer.class);

    /**
     * Clears the list of known media.
     */
    public static final ServiceHandler<SharedInstanceHolder> passThroughKey = createDefaultRequest("${1577}");
}
