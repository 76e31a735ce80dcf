package unnamed;

/**
 * Defines scope of particular setting.
 */
public enum SettingScope {
  APPLICATION_SETTING,
  CONFIGURATION_SETTING,
  DEVEL_SETTING;
}
