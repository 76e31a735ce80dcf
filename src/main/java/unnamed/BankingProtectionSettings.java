/*
 * Declares four settings in the SETTINGS category, each created through SettingFactory from a
 * storage key, a value type and a default value.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

/**
 * Banking protection settings. Lists (ignored Wi-Fi networks, protected packages) are stored as
 * one string joined by ";".
 */
@SettingsCategoryIdentifier(SettingsCategories.SETTINGS)
public class BankingProtectionSettings extends SettingFactory {

    /**
     * Both boolean settings default to FALSE, so protection is off and the root issue is not
     * ignored until they are set.
     */
    public static final ConfigSetting<Boolean> bankingProtectionEnabled =
            SettingFactory.create("BANKING_PROTECTION_ENABLED", Boolean.class, Boolean.FALSE);

    public static final ConfigSetting<Boolean> ignoreRootIssue =
            SettingFactory.create("BANKING_PROTECTION_IGNORE_ROOT_ISSUE", Boolean.class, Boolean.FALSE);

    /**
     * Each of the two list settings holds one string that the reading code splits on ";" to get
     * the networks or packages.
     */
    public static final ConfigSetting<String> ignoredWifi =
            SettingFactory.create("BANKING_PROTECTION_IGNORED_WIFI", String.class, "");

    public static final ConfigSetting<String> protectedPackages =
            SettingFactory.create("BANKING_PROTECTION_PROTECTED_PACKAGES", String.class, "");
}
