package unnamed;

/**
 * Told about each change of a setting it listens to in SettingsRepository.
 */
public interface ItemValue {
    void onSettingChanged(ConfigSetting<?> setting, Object value, ActivityLogChangeType changeType);
}
