/*
 * Declares key names and typed request handlers for settings values; each handler is created with
 * the same literal as its matching SettingKeys constant, typed as string, protection mode, boolean
 * or notification action.
 */
package unnamed;

public class SettingsCatalog extends EventType {

    public interface SettingKeys extends EventType.EventNames {
        String modeKey = "${1072}";
        String stringKey = "${1073}";
        String booleanKey = "${1074}";
        String timeKey = "${1075}";
        String settingsKey = "${1076}";
    }

    public static final ServiceHandler<String> stringOption =
            DataRequestFactory.createDataRequest("${1073}", String.class);
    public static final ServiceHandler<ProtectionMode> modeOption =
            DataRequestFactory.createDataRequest("${1072}", ProtectionMode.class);
    public static final ServiceHandler<Boolean> booleanOption =
            DataRequestFactory.createDataRequest("${1074}", Boolean.class);
    /**
     * Unlike the other handlers, this one is made through createDefaultRequest with no value class
     * argument.
     */
    public static final ServiceHandler<SharedInstanceHolder> timeOption =
            DataRequestFactory.createDefaultRequest("${1075}");
    public static final ServiceHandler<NotificationAction2> settingsOption =
            DataRequestFactory.createDataRequest("${1076}", NotificationAction2.class);

}
