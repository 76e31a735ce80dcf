/*
 * Settings category holding the time of the second notification after premium expiry, stored as a
 * Long.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

@SettingsCategoryIdentifier(SettingsCategories.SETTINGS)
public class SubscriptionSettings extends SettingFactory {
    /**
     * The default of 0 stands for "no time recorded yet" until a value is stored.
     */
    public static final ConfigSetting<Long> PREMIUM_EXPIRED_2ND_NOTIFICATION_TIME = SettingFactory.create(
            "PREMIUM_EXPIRED_2ND_NOTIFICATION_TIME",
            Long.class,
            0L);
}
