package unnamed;

/**
 * Settings of the activity log: the codes of deleted entries, kept as a JSON list, and whether
 * every entry was deleted.
 */
public class ActivityLogSettingKey extends SettingFactory {

    public static final ConfigSetting<String> DELETED_LOG_IDS = SettingFactory.create("DELETED_LOG_IDS", String.class, "");

    public static final ConfigSetting<Boolean> ALL_LOGS_DELETED = SettingFactory.create("ALL_LOGS_DELETED", Boolean.class, Boolean.FALSE);
}
