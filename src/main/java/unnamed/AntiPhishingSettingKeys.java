/*
 * Declares the anti-phishing settings as static ConfigSetting constants built by SettingFactory
 * from a string key, a value type and a default. These are two Booleans defaulting to true and
 * false, a PackageUsageRecord with a null default and an Integer starting at 0. The two static
 * blocks call SettingFactory.createSetting for three more keys but keep no field for the results,
 * so this class holds no handle to those settings. Static initializers run in source order when
 * the class is first loaded.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

/**
 * Tags the whole class, and with it each setting declared in it, with the ANTIPHISHING category.
 */
@SettingsCategoryIdentifier(SettingsCategories.ANTIPHISHING)
public class AntiPhishingSettingKeys extends SettingFactory {
    /**
     * Whether antiphishing is active.
     */
    public static final ConfigSetting<Boolean> ANTI_PHISHING_ENABLED = SettingFactory.createBooleanSetting(
        "ANTIPHISHING_ACTIVE",
        Boolean.class,
        Boolean.TRUE);

    /**
     * Count of visited pages for each browser.
     */
    public static final ConfigSetting<PackageUsageRecord> browsersPageCountsSetting =
        SettingFactory.createSetting("ANTIPHISHING_BROWSERS_PAGE_COUNTS",
            PackageUsageRecord.class,
            null);

    static {
        // Last logged history.
        SettingFactory.createSetting(
            "ANTIPHISHING_LOG_LAST_HISTORY",
            Long.class,
            0L);
    }

    /**
     * Number of new items.
     */
    public static final ConfigSetting<Integer> newItemsCountSetting = SettingFactory.createSetting(
        "ANTIPHISHING_NEW_ITEMS_COUNT",
        Integer.class,
        0);

    /**
     * Whether unsupported browsers are blocked.
     */
    public static final ConfigSetting<Boolean> BLOCK_UNPROTECTED_BROWSERS =
        SettingFactory.createBooleanSetting("ANTIPHISHING_BLOCK_UNSUPPORTED_BROWSERS",
            Boolean.class,
            Boolean.FALSE);

    static {
        // Visits of unprotected browsers.
        SettingFactory.createSetting("ANTIPHISHING_UNPROTECTED_BROWSER_VISIT",
                PackageRecord.class,
                null);

        // History of supported browser toasts.
        SettingFactory.createSetting("ANTIPHISHING_SUPPORTED_BROWSERS_TOAST_HISTORY_LIST",
                PackageStateEntry.class,
                null);
    }

}
