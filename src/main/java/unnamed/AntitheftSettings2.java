/*
 * Declares the antitheft category's configuration settings as shared static constants. Each one is
 * built by createSetting or createOptionalSetting from a storage key, a value type and a default
 * value. Two more settings are created in a static block and kept in no field.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

@SettingsCategoryIdentifier(SettingsCategories.ANTITHEFT)
public class AntitheftSettings2 extends SettingFactory {
    /**
     * Antitheft is off by default, and so is SIM matching on the next line.
     */
    public static final ConfigSetting<Boolean> ACTIVE = createOptionalSetting("ANTITHEFT_ACTIVE", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<Boolean> ACTIVE_SIM_MATCHING = createOptionalSetting("ANTITHEFT_ACTIVE_SIM_MATCHING", Boolean.class, Boolean.FALSE);
    public static final ConfigSetting<String> WIPE_CALLER = createSetting("ANTITHEFT_WIPE_CALLER", String.class, "");
    public static final ConfigSetting<Integer> WIPE_STATE = createSetting("ANTITHEFT_WIPE_STATE", Integer.class, 0);
    /**
     * The trusted SIM list and, on the next line, the trusted contact list have null as their
     * default, so readers must handle a missing value.
     */
    public static final ConfigSetting<SimInfo> TRUSTED_SIM_LIST = createSetting("ANTITHEFT_TRUSTED_SIM_LIST", SimInfo.class, null);
    public static final ConfigSetting<NotificationSettings> TRUSTED_CONTACT_LIST = createOptionalSetting("ANTITHEFT_TRUSTED_CONTACT_LIST", NotificationSettings.class, null);
    public static final ConfigSetting<String> SMS_LOCK_SENDER = createSetting("ANTITHEFT_SMS_LOCK_SENDER", String.class, "");
    public static final ConfigSetting<String> SMS_LOCK_SENDER_NAME = createSetting("ANTITHEFT_SMS_LOCK_SENDER_NAME", String.class, "");
    public static final ConfigSetting<Long> SMS_LOCK_TIME = createSetting("ANTIVIRUS_SMS_LOCK_TIME", Long.class, 0L);
    /**
     * After a wipe, rewriting storage defaults to on while a factory reset defaults to off.
     */
    public static final ConfigSetting<Boolean> REWRITE_STORAGE_AFTER_WIPE = createSetting("ANTITHEFT_WIPE_REWRITE_STORAGE_AFTER_WIPE", Boolean.class, Boolean.TRUE);
    public static final ConfigSetting<Boolean> PERFORM_FACTORY_RESET_AFTER_WIPE = createSetting("ANTITHEFT_WIPE_PERFORM_FACTORY_RESET_AFTER_WIPE", Boolean.class, Boolean.FALSE);

    static {
        // These settings are created but not kept in a field
        createOptionalSetting("ANTITHEFT_COMPANY_INFO", CompanyInfo.class, CompanyInfo.EMPTY);
        // Static initializers run in source order, so these two are created after every field
        // above.
        createSetting("ANTITHEFT_WIZARD_FULL_COMPLETED", Boolean.class, Boolean.FALSE);
    }
}
