/*
 * Declares the boolean switches for device audit checks as static ConfigSetting constants, each
 * built once when the class loads from a string key, its type and a default value. The annotation
 * groups them under the device management settings category.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;
import com.quanorix.commoncore.core.settings.SettingsCategoryIdentifier;

@SettingsCategoryIdentifier(SettingsCategories.DEVICE_MANAGEMENT)
public class DeviceAuditSettings extends SettingFactory {
	/**
	 * Unlike the flags below, this one is built through createWithRequest and also carries
	 * ActionRequest.ADMIN, alongside its key and a default of true.
	 */
	public static final ConfigSetting<Boolean> appAuditActive
			= SettingFactory.createWithRequest("APP_AUDIT_ACTIVE", Boolean.class, true, ActionRequest.ADMIN);

	/**
	 * Each per-check flag below is created the same way, with a key, the Boolean type and a
	 * default. All of them default to true except encryption.
	 */
	public static final ConfigSetting<Boolean> deviceAuditActive = SettingFactory.create("DEVICE_AUDIT_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditWifiActive = SettingFactory.create("DEVICE_AUDIT_WIFI_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditMemoryActive = SettingFactory.create("DEVICE_AUDIT_MEMORY_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditDataRoamingActive = SettingFactory.create("DEVICE_AUDIT_DATA_ROAMING_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditCellularRoamingActive = SettingFactory.create("DEVICE_AUDIT_CELLULAR_ROAMING_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditUnknownSourcesActive = SettingFactory.create("DEVICE_AUDIT_UNKNOWN_SOURCES_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditDebugModeActive = SettingFactory.create("DEVICE_AUDIT_DEBUG_MODE_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditNfcActive = SettingFactory.create("DEVICE_AUDIT_NFC_ACTIVE", Boolean.class, true);
	/**
	 * Encryption is the only check in this class whose default is false, so it starts off until
	 * the setting is changed.
	 */
	public static final ConfigSetting<Boolean> deviceAuditEncryptionActive = SettingFactory.create("DEVICE_AUDIT_ENCRYPTION_ACTIVE", Boolean.class, false);
	public static final ConfigSetting<Boolean> deviceAuditGpsActive = SettingFactory.create("DEVICE_AUDIT_GPS_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditLocationServicesActive = SettingFactory.create("DEVICE_AUDIT_LOCATION_SERVICES_ACTIVE", Boolean.class, true);
	public static final ConfigSetting<Boolean> deviceAuditDeviceIsRooted = SettingFactory.create("DEVICE_AUDIT_DEVICE_IS_ROOTED", Boolean.class, true);
}
