package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Keys for settings.
 */
public class SettingsKeys3 extends RequestFactory {
  /**
   * Keys which identifies each setting.
   */
  public interface StringKeys {
    /**
     * First key
     */
    String firstKey = "${1068}";
    /**
     * Second key
     */
    String secondKey = "${1069}";
    /**
     * Third key
     */
    String thirdKey = "${1070}";
    /**
     * Fourth key
     */
    String fourthKey = "${1071}";
  }

  /**
   * First setting
   */
  public static final  LegacyParamTask<ScanResult3, SharedInstanceHolder>
          firstSetting =
          RequestFactory.createWithParams(StringKeys.firstKey, ScanResult3.class);
  /**
   * Second setting
   */
  public static final  LegacyParamTask<BackupRestorePermission, Boolean>
          booleanSetting =
          RequestFactory.create(StringKeys.secondKey, BackupRestorePermission.class, Boolean.class);
  /**
   * Third setting
   */
  public static final  LegacyParamTask<SharedInstanceHolder, Set>
          setSetting =
          RequestFactory.create(StringKeys.thirdKey, SharedInstanceHolder.class, Set.class);
  /**
   * Fourth setting
   */
  public static final  LegacyParamTask<BackupRestorePermission, List>
          listSetting =
          RequestFactory.create(StringKeys.fourthKey, BackupRestorePermission.class, List.class);
}
