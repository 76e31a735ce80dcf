package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

/**
 * Antispam settings.
 */
@SettingsCategoryIdentifier(SettingsCategories.ANTISPAM)
public class AntispamSettings extends SettingFactory {

    /**
     * Holds information about whether anti-spam protection is enabled.
     */
    public static final ConfigSetting<Boolean> antispamActive = SettingFactory.createManaged("ANTISPAM_ACTIVE", Boolean.class, false);

    /**
     * The rules for the anti-spam protection.
     */
    public static final ConfigSetting<RuleSettings> antispamRuleList = SettingFactory.create("ANTISPAM_RULE_LIST", RuleSettings.class, null);

    /**
     * The rules for the anti-spam protection set by the administrator.
     */
    public static final ConfigSetting<RuleSettings> adminRuleList = SettingFactory.createManaged("ANTISPAM_ADMIN_RULE_LIST", RuleSettings.class, null);

    /**
     * Number of new items that hasn't been read in log.
     */
    public static final ConfigSetting<Integer> logNewItemsCount = SettingFactory.create("ANTISPAM_LOG_NEW_ITEMS_COUNT", Integer.class, 0);

    /**
     * Time of the last modification of the antispam log.
     */
    public static final ConfigSetting<Long> logLastModificationTime = SettingFactory.create("ANTISPAM_LOG_LAST_MODIFICATION_TIME", Long.class, 0L);

    /**
     * True if the default call screening role was offered.
     */
    public static final ConfigSetting<Boolean> offeredDefaultCallScreening = SettingFactory.create("ANTISPAM_OFFERED_DEFAULT_CALL_SCREENING", Boolean.class, false);
}
