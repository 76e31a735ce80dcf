/*
 * Pairs each Feature with a global or specific scope and the Long-valued config setting that holds
 * its sequence id. find scans every constant and returns the one with matching feature and flag,
 * so find(ANTITHEFT, true) gives DOMAIN_ANTITHEFT_GLOBAL, and it returns null for any feature not
 * listed in the constants. getCctName maps the flag to one of two fixed names.
 */
package unnamed;

public enum CctDomainScope {
    DOMAIN_ANTITHEFT_GLOBAL(true, Feature.ANTITHEFT, SettingKeys2.ECP_CONFIG_ANTITHEFT_GLOBAL_SEQUENCE_ID),
    DOMAIN_ANTITHEFT_SPECIFIC(false, Feature.ANTITHEFT, SettingKeys2.ECP_CONFIG_ANTITHEFT_SPECIFIC_SEQUENCE_ID),
    DOMAIN_ESET_ACCOUNT_GLOBAL(true, Feature.ESET_ACCOUNT, SettingKeys2.ECP_CONFIG_ESET_ACCOUNT_GLOBAL_SEQUENCE_ID),
    DOMAIN_ESET_ACCOUNT_SPECIFIC(false, Feature.ESET_ACCOUNT, SettingKeys2.ECP_CONFIG_ESET_ACCOUNT_SPECIFIC_SEQUENCE_ID);

    public final boolean global;
    public final Feature feature;
    public final ConfigSetting<Long> prefKey;

    CctDomainScope(boolean global, Feature feature, ConfigSetting<Long> configurationKey) {
        this.global = global;
        this.feature = feature;
        this.prefKey = configurationKey;
    }

    public static CctDomainScope find(Feature feature, boolean global) {
        for (CctDomainScope value : values()) {
            if (value.feature == feature && value.global == global) {
                return value;
            }
        }
        return null;
    }

    public String getCctName() {
        return global ? "CCT_GLOBAL" : "CCT_SPECIFIC";
    }

    public Feature getFeature() {
        return feature;
    }

    public ConfigSetting<Long> getPrefKey() {
        return prefKey;
    }
}
