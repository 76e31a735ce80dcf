/*
 * Declares typed configuration settings, each with a string key, value type and default, as static
 * constants created through SettingFactory when the class is first initialized. Static blocks and
 * field initializers run in source order, so settings are created in the order written here.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.Category;

public class SettingsKeys2 extends SettingFactory {
	/**
	 * This and the next setting use createShared; every other setting in the class uses create.
	 */
	public static final ConfigSetting<Boolean> showBenefitsNotification =
			SettingFactory.createShared("SHOW_BENEFITS_NOTIFICATION", Boolean.class, true);
	public static final ConfigSetting<Boolean> showBenefitsNotificationAfterRestart =
			SettingFactory.createShared("SHOW_BENEFITS_NOTIFICATION_AFTER_RESTART", Boolean.class, false);
	public static final ConfigSetting<Integer> activityLogCurrentLicense =
			SettingFactory.create("ACTIVITY_LOG_CURRENT_LICENSE", Integer.class, 0);

	static {
		// These settings are created but kept in no field, so nothing in this class reads them.
		SettingFactory.create("SHOW_CROSS_PROMO_VISITED_URLS", String.class, "");
		SettingFactory.create("FIRST_DAY_OFFER", Integer.class, 0);
		SettingFactory.create("PREMIUM_EXPIRED_OFFER", Integer.class, 0);
	}

	/**
	 * Unlike the other integer counters here, this one defaults to 10.
	 */
	public static final ConfigSetting<Integer> manualUpdateDialogClickLimit =
			SettingFactory.create("MANUAL_UPDATE_DIALOG_CLICK_LIMIT", Integer.class, 10);
	public static final ConfigSetting<Boolean> restoreSettingsSuccess =
			SettingFactory.create("RESTORE_SETTINGS_SUCCESS", Boolean.class, false);

	static {
		// Also created without a field to hold them.
		SettingFactory.create("AB_UPGRADE_PAGE_SECURITY_REPORT_DATA", Boolean.class, false);
		SettingFactory.create("ANTIVIRUS_SCANNER_LOGS_ENABLED", Boolean.class, false);
	}

	public static final ConfigSetting<Long> cleanupSimMatchingLastTimestamp =
			SettingFactory.create("CLEANUP_SIM_MATCHING_LAST_TIMESTAMP", Long.class, 0L);
	public static final ConfigSetting<Boolean> useNewUpdaterServer =
			SettingFactory.create("USE_NEW_UPDATER_SERVER", Boolean.class, false);
	public static final ConfigSetting<Long> useNewUpdaterServerInPercent =
			SettingFactory.create("USE_NEW_UPDATER_SERVER_IN_PERCENT", Long.class, 0L);
	public static final ConfigSetting<Boolean> eisUpgradeNotificationShown =
			SettingFactory.create("EIS_UPGRADE_NOTIFICATION_SHOWN", Boolean.class, false);
	/**
	 * String settings in this class default to an empty string rather than null.
	 */
	public static final ConfigSetting<String> connectedHomeMyDeviceName =
			SettingFactory.create("CONNECTED_HOME_MY_DEVICE_NAME", String.class, "");
	/**
	 * Defaults to null, so readers must handle a missing category.
	 */
	public static final ConfigSetting<Category> connectedHomeMyDeviceCategory =
			SettingFactory.create("CONNECTED_HOME_MY_DEVICE_CATEGORY", Category.class, null);
	/**
	 * Defaults to -1, unlike the other integer settings here, which default to 0 or 10.
	 */
	public static final ConfigSetting<Integer> firstDiveStep =
			SettingFactory.create("FIRST_DIVE_STEP", Integer.class, -1);
	public static final ConfigSetting<Long> firstStartupTimestamp =
			SettingFactory.create("FIRST_STARTUP_TIMESTAMP", Long.class, 0L);
	public static final ConfigSetting<Boolean> firstAppVisit =
			SettingFactory.create("FIRST_APP_VISIT", Boolean.class, false);
	public static final ConfigSetting<Integer> numberOfManualDetectionModuleUpdate =
			SettingFactory.create("NUMBER_OF_MANUAL_DETECTION_MODULE_UPDATE", Integer.class, 0);
	public static final ConfigSetting<Integer> notificationsDetectionModuleUpdatesCount =
			SettingFactory.create("NOTIFICATIONS_DETECTION_MODULE_UPDATES_COUNT", Integer.class, 0);
	public static final ConfigSetting<Boolean> myEsetPromoNotificationDismissed =
			SettingFactory.create("MY_ESET_PROMO_NOTIFICATION_DISMISSED", Boolean.class, false);
	public static final ConfigSetting<Boolean> myEsetConnectedNotificationEnabled =
			SettingFactory.create("MY_ESET_CONNECTED_NOTIFICATION_ENABLED", Boolean.class, false);
	public static final ConfigSetting<String> myEsetConnectedNotificationLicense =
			SettingFactory.create("MY_ESET_CONNECTED_NOTIFICATION_LICENSE", String.class, "");
	public static final ConfigSetting<Boolean> canTrackUserVisitedMenu =
			SettingFactory.create("CAN_TRACK_USER_VISITED_MENU", Boolean.class, false);
	public static final ConfigSetting<Integer> freeUserDashboardDisplayCount =
			SettingFactory.create("FREE_USER_DASHBOARD_DISPLAY_COUNT", Integer.class, 0);
}
