/*
 * Module that, on a version change, checks the app's files directory for upgrade.ems. If the file
 * is present, it removes the device id, seat id, last update time and wizard-completed settings.
 * The file itself is not deleted here; deleteUpgradeFile does that separately.
 */
package unnamed;

import java.io.File;

public class UpgradeFileCleaner extends AntivirusModuleBase {

	public static boolean deleteUpgradeFile() {
		File upgradeFile = new File(ServiceLocator.getAppContext().getFilesDir() + File.separator + "upgrade.ems");
		return upgradeFile.delete();
	}

	public static boolean hasUpgradeFile() {
		File upgradeFile = new File(ServiceLocator.getAppContext().getFilesDir() + File.separator + "upgrade.ems");
		return upgradeFile.exists();
	}

	@Override
	public void onChange(int oldVersion, int newVersion) {

		if (hasUpgradeFile()) {
			ItemStoreUtils.remove(SettingKeys2.DEVICE_ID);
			ItemStoreUtils.remove(SettingKeys2.ECP_SEAT_ID);
			ItemStoreUtils.remove(SettingKeys2.UPDATER_LAST_UPDATE_TIME);
			ItemStoreUtils.remove(SettingKeys2.STARTUP_WIZARD_COMPLETED);
		}
	}
}
