/*
 * Declares the device management setting SECURITY_AUDIT_IS_ACTIVE, a Boolean whose default is
 * false.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

@SettingsCategoryIdentifier(SettingsCategories.DEVICE_MANAGEMENT)
public class SecurityAuditSettings extends SettingFactory {

    public static final ConfigSetting<Boolean> SECURITY_AUDIT_ACTIVE = SettingFactory.create("SECURITY_AUDIT_IS_ACTIVE", Boolean.class, Boolean.FALSE);

}
