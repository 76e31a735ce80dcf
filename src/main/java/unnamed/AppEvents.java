/*
 * Declares three app-wide event handles, each created once at class initialization from a string
 * key in AppEventKeys: a typed blocked-app event, a plain device-audit refresh event and an
 * Integer orientation parameter.
 */
package unnamed;

public class AppEvents extends FeatureKeys {
    public static final ServiceHandler<BlockedApplication> appBlockedEvent = DataRequestFactory.createDataRequest(AppEventKeys.APP_BLOCKED_KEY, BlockedApplication.class);

    public static final ServiceHandler<SharedInstanceHolder> refreshAuditEvent = DataRequestFactory.createDefaultRequest(AppEventKeys.REFRESH_DEVICE_AUDIT_KEY);

    /**
     * The final argument, 1, is passed as this parameter's default value.
     */
    public static final LegacyParameter<Integer> orientationChangedEvent = DataRequestFactory.createDeprecatedRequestWithDefault(AppEventKeys.SCREEN_ORIENTATION_KEY, Integer.class, 1);

    public interface AppEventKeys extends FeatureKeys.SettingKeyNames {
        String APP_BLOCKED_KEY = "APP_BLOCKED";

        String SCREEN_ORIENTATION_KEY = "SCREEN_ORIENTATION_CHANGED";

        String REFRESH_DEVICE_AUDIT_KEY = "REFRESH_DEVICE_AUDIT_NOTIFICATIONS";
    }
}
