/*
 * Defines eight setting keys and a request task for each, built by RequestFactory to move values
 * between plain types and SharedInstanceHolder. The tasks form three groups, each pairing a
 * Boolean-to-holder task with a holder-to-Boolean task; the first group adds a holder-to-holder
 * task and the second a String-to-holder task.
 */
package unnamed;

/**
 * Setting keys and their request definitions.
 */
public class SettingDefinitions extends BaseSettings {

  public interface SettingKeys extends BaseKeys {
    String settingKey310 = "${310}";
    String settingKey311 = "${311}";
    String settingKey312 = "${312}";
    String settingKey313 = "${313}";
    String settingKey314 = "${314}";
    String settingKey315 = "${315}";
    String settingKey316 = "${316}";
    String settingKey317 = "${317}";
  }

  /**
   * createWithParams gets the input type's class, so this task takes a Boolean and yields a
   * holder.
   */
  public final static LegacyParamTask<Boolean, SharedInstanceHolder> BOOL_TO_WE_SETTING_A = RequestFactory.createWithParams(SettingKeys.settingKey310, Boolean.class);
  /**
   * createWithResult gets the result type's class instead: this task takes a holder and yields a
   * Boolean.
   */
  public final static LegacyParamTask<SharedInstanceHolder, Boolean> WE_TO_BOOL_SETTING_A = RequestFactory.createWithResult(SettingKeys.settingKey311, Boolean.class);
  /**
   * Input and output are both holders here.
   */
  public final static LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> WE_TO_WE_SETTING = RequestFactory.createWithParams(SettingKeys.settingKey312, SharedInstanceHolder.class);
  
  public final static LegacyParamTask<Boolean, SharedInstanceHolder> BOOL_TO_WE_SETTING_B = RequestFactory.createWithParams(SettingKeys.settingKey313, Boolean.class);
  public final static LegacyParamTask<SharedInstanceHolder, Boolean> WE_TO_BOOL_SETTING_B = RequestFactory.createWithResult(SettingKeys.settingKey314, Boolean.class);
  /**
   * The only task whose input is a String.
   */
  public final static LegacyParamTask<String, SharedInstanceHolder> STRING_TO_WE_SETTING = RequestFactory.createWithParams(SettingKeys.settingKey315, String.class);

  
  /**
   * Third pair, with no extra task.
   */
  public final static LegacyParamTask<Boolean, SharedInstanceHolder> BOOL_TO_WE_SETTING_C = RequestFactory.createWithParams(SettingKeys.settingKey316, Boolean.class);
  public final static LegacyParamTask<SharedInstanceHolder, Boolean> WE_TO_BOOL_SETTING_C = RequestFactory.createWithResult(SettingKeys.settingKey317, Boolean.class);

}
