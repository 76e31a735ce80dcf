/*
 * Builds a fixed set of static setting descriptors once, when the class loads. Each descriptor
 * comes from a factory method inherited from DataRequestFactory and is bound to one constant from
 * Keys. createDefaultRequest gives SharedInstanceHolder handlers. The createDeprecatedRequest
 * variants give LegacyParameter values, and the createDataRequest variants give typed
 * ServiceHandler values. The Keys fields are compile-time String constants, so they are usable
 * while these static fields initialize, whatever the declaration order.
 */
package unnamed;

public class AppSettings3 extends DataRequestFactory {
    public static final ServiceHandler<SharedInstanceHolder> fourthActionSetting = createDefaultRequest(Keys.settingKey11);
    public static final ServiceHandler<SharedInstanceHolder> secondActionSetting = createDefaultRequest(Keys.settingKey7);
    public static final ServiceHandler<SharedInstanceHolder> fifthActionSetting = createDefaultRequest(Keys.settingKey12);
    /**
     * Unlike defaultModeSetting, this one is created without a default value, through the variant
     * that takes no default argument.
     */
    public static final LegacyParameter<ProtectionStatus> modeSetting = createDeprecatedRequest(Keys.settingKey3, ProtectionStatus.class);
    /**
     * Defaults to false when the key holds no value, assuming the factory applies the passed
     * default in that case.
     */
    public static final LegacyParameter<Boolean> firstFlag = createDeprecatedRequestWithDefault(Keys.settingKey2, Boolean.class, false);
    public static final LegacyParameter<SecurityLevel> levelSetting = createDeprecatedRequestWithDefault(Keys.settingKey4, SecurityLevel.class, SecurityLevel.NORMAL);
    public static final LegacyParameter<Boolean> secondFlag = createDeprecatedRequestWithDefault(Keys.settingKey1, Boolean.class, false);
    public static final LegacyParameter<ProtectionStatus> defaultModeSetting = createDeprecatedRequestWithDefault(Keys.settingKey5, ProtectionStatus.class, ProtectionStatus.NORMAL);
    public static final LegacyParameter<SecurityLevel> defaultLevelSetting = createDeprecatedRequestWithDefault(Keys.settingKey6, SecurityLevel.class, SecurityLevel.NORMAL);
    public static final ServiceHandler<SharedInstanceHolder> firstActionSetting = createDefaultRequest(Keys.settingKey8);
    public static final ServiceHandler<SharedInstanceHolder> thirdActionSetting = createDefaultRequest(Keys.settingKey9);
    /**
     * The only non-deprecated Boolean setting here; its default of false is passed to the factory.
     */
    public static final ServiceHandler<Boolean> toggleSetting = createDataRequestWithDefault(Keys.settingKey13, Boolean.class, false);
    /**
     * Created without a default, so a read before any value is stored yields whatever
     * createDataRequest gives for an unset key.
     */
    public static final ServiceHandler<CapturedPhoto> dataSetting = createDataRequest(Keys.settingKey14, CapturedPhoto.class);
    public static final ServiceHandler<String> labelSetting = createDataRequestWithDefault(Keys.settingKey10, String.class, "");

    /**
     * Interface fields are implicitly public static final, so every key below is a compile-time
     * constant shared by all the descriptors above.
     */
    public interface Keys {
        String settingKey1 = "${272}";
        String settingKey2 = "${274}";
        String settingKey3 = "${276}";
        String settingKey4 = "${291}";
        String settingKey5 = "${292}";
        String settingKey6 = "${293}";
        String settingKey7 = "${294}";
        String settingKey8 = "${295}";
        String settingKey9 = "${296}";
        String settingKey10 = "${297}";
        String settingKey11 = "${298}";
        String settingKey12 = "${299}";
        String settingKey13 = "${300}";
        String settingKey14 = "${301}";
    }

}
