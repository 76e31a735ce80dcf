/*
 * Declares two typed data keys, a String name and a Boolean enabled flag, built from names in the
 * nested FeatureKeyNames interface.
 */
package unnamed;

public class ProtectionSettings3 extends FeatureKeys {
    public static final ServiceHandler<String> featureNameKey = createDataRequest(FeatureKeyNames.featureNameName, String.class);
    public static final ServiceHandler<Boolean> featureEnabledKey = createDataRequest(FeatureKeyNames.featureEnabledName, Boolean.class);

    public interface FeatureKeyNames extends SettingKeyNames {
        public static final String featureEnabledName = "${374}";
        public static final String featureNameName = "${375}";
    }
}
