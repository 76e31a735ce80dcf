package unnamed;

import java.io.File;

public class UpgradeFileCleaner implements ChangeListener {

	public static boolean deleteUpgradeFile() {
		// The path is rebuilt from the files dir on each call. delete returns false when the file
		// is absent.
		File upgradeFile = new File(ServiceLocator.getAppContext().getFilesDir() + File.separator + "upgrade.ems");
		return upgradeFile.delete();
	}

	public static boolean hasUpgradeFile() {
		File upgradeFile = new File(ServiceLocator.getAppContext().getFilesDir() + File.separator + "upgrade.ems");
		return upgradeFile.exists();
	}

	@Override
	public void onChange(int oldVersion, int newVersion) {

		// Keys are removed only while the upgrade file exists. The version arguments are not
		// consulted, and the file is left in place.
		if (hasUpgradeFile()) {
			ItemStoreUtils.remove(ConfigurationKey.DEVICE_ID);
			ItemStoreUtils.remove(ConfigurationKey.ECP_SEAT_ID);
			ItemStoreUtils.remove(ConfigurationKey.UPDATER_LAST_UPDATE_TIME);
			ItemStoreUtils.remove(ConfigurationKey.STARTUP_WIZARD_COMPLETED);
		}
	}
}
