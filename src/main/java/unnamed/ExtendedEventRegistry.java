/*
 * Registers the typed keys for a few stored settings and shared instances, building each one from
 * a string key in EventKeys.
 */
package unnamed;

public class ExtendedEventRegistry extends EventType {
    public ExtendedEventRegistry() {
    }

    public interface EventKeys extends EventType.EventNames
    {
        /**
         * These key strings are placeholders that are resolved elsewhere, and each constant must
         * stay distinct from the others.
         */
        String BOOLEAN_SETTING_WITH_DEFAULT_KEY = "${453}";
        String SHARED_INSTANCE_ONE_KEY = "${454}";
        String SHARED_INSTANCE_TWO_KEY = "${455}";
        String SHARED_INSTANCE_THREE_KEY = "${456}";
        String BOOLEAN_SETTING_KEY = "${457}";
        String STRING_SETTING_KEY = "${458}";
    }

    /**
     * This is the only setting here built with a default; it supplies false when no value has been
     * stored.
     */
    public static final LegacyParameter<Boolean> booleanSettingWithDefault = DataRequestFactory.createDeprecatedRequestWithDefault(EventKeys.BOOLEAN_SETTING_WITH_DEFAULT_KEY, Boolean.class, false);
    /**
     * This boolean is created without a default, unlike booleanSettingWithDefault above.
     */
    public static final LegacyParameter<Boolean> booleanSetting = DataRequestFactory.createDeprecatedRequest(EventKeys.BOOLEAN_SETTING_KEY, Boolean.class);
    /**
     * The three shared instance handlers all carry SharedInstanceHolder and differ only in their
     * key, so each one addresses its own slot.
     */
    public static final ServiceHandler<SharedInstanceHolder> sharedInstanceOne = DataRequestFactory.createDataRequest(EventKeys.SHARED_INSTANCE_ONE_KEY, SharedInstanceHolder.class);
    public static final ServiceHandler<SharedInstanceHolder> sharedInstanceTwo = DataRequestFactory.createDataRequest(EventKeys.SHARED_INSTANCE_TWO_KEY, SharedInstanceHolder.class);
    public static final ServiceHandler<SharedInstanceHolder> sharedInstanceThree = DataRequestFactory.createDataRequest(EventKeys.SHARED_INSTANCE_THREE_KEY, SharedInstanceHolder.class);
    public static final ServiceHandler<String> stringSetting = DataRequestFactory.createDataRequest(EventKeys.STRING_SETTING_KEY, String.class);
}
