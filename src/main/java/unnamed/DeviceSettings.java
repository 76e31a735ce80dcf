/*
 * Declares two typed legacy settings, each made by DataRequestFactory.createDeprecatedRequest from
 * a key name and its value class.
 */
package unnamed;

public class DeviceSettings extends FeatureKeys {

	  public static final LegacyParameter<ProtectionStatus> firstSetting =
	            DataRequestFactory.createDeprecatedRequest(SettingKeyNames.firstKey, ProtectionStatus.class);
	    public static final LegacyParameter<SecurityLevel> secondSetting =
	            DataRequestFactory.createDeprecatedRequest(SettingKeyNames.secondKey, SecurityLevel.class);

    /**
     * Extends the inherited key-name interface, so these names sit alongside those of
     * FeatureKeys.SettingKeyNames.
     */
    public interface SettingKeyNames extends FeatureKeys.SettingKeyNames {
        String firstKey = "${197}";
        String secondKey = "${198}";
    }
}
