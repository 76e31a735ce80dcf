/*
 * When upgrading from version 5 or lower, copies a legacy engine config to sysengine3.raw in the
 * files directory. sysengine2.dat is tried first, and sysengine2.raw only if the first is not
 * eligible, so at most one file is copied. A file is eligible when it holds a valid, unblocked
 * license in the active or extended state, with a key, an id, a future expiry and a tier the
 * remote config recognizes.
 */
package unnamed;

import java.io.File;

public class SysEngineMigration extends AntivirusModuleBase {

    @Override
    public void onChange(int fromVersion, int toVersion) {
        // toVersion is not consulted. Any change that starts at version 5 or below runs the
        // migration.
        if (fromVersion <= 5) {
            StoragePaths fileSystemUtils = ServiceLocator.getComponent(StoragePaths.class);
            String pathToNewConfig = fileSystemUtils.getFilesPath() + File.separator;
            String newConfigName = pathToNewConfig + "sysengine3.raw";

            String oldConfig = pathToNewConfig + "sysengine2.dat";
            LicenseInfo configFields = ConfigFileLoader.loadConfig(oldConfig);

            if (isEligibleForMigration(configFields)) {
                FileUtils2.copyFile(oldConfig, newConfigName);
                return;
            }

            String unobfuscatedOldConfig = pathToNewConfig + "sysengine2.raw";
            LicenseInfo unobfuscatedConfigFields = ConfigFileLoader.loadConfig(unobfuscatedOldConfig);

            if (isEligibleForMigration(unobfuscatedConfigFields)) {
                FileUtils2.copyFile(unobfuscatedOldConfig, newConfigName);
            }
        }
    }

    /**
     * Maps the tier id to a plan by comparing it with the remote config's value for PREMIUM, then
     * FREE. A tier of 0 or an unknown tier gives UNDEFINED. The DEFAULT config becomes FREE only
     * when its tier id is non-zero.
     */
    public final LicensePlan getLicenseType(LicenseInfo config) {
        LicensePlan type = LicensePlan.UNDEFINED;

        if (config.getTierId() != 0) {
            if (config.getTierId() == RemoteConfig.getInstance().getLimitForTier(LicensePlan.PREMIUM)) {
                type = LicensePlan.PREMIUM;
            } else if (config.getTierId() == RemoteConfig.getInstance().getLimitForTier(LicensePlan.FREE)) {
                type = LicensePlan.FREE;
            }

            if (config == LicenseInfo.DEFAULT) {
                type = LicensePlan.FREE;
            }
        }

        return type;
    }

    public final boolean isActiveLicense(LicenseInfo config) {
        return getLicenseType(config) == LicensePlan.FREE
                || getLicenseType(config) == LicensePlan.PREMIUM;
    }

    /**
     * Conditions short-circuit from left to right. When ads are enabled, the premium tier must
     * also match. An expiry equal to the current millisecond fails the check.
     */
    public final boolean isEligibleForMigration(LicenseInfo licenseData) {
        return licenseData.isValid()
                && isActiveLicense(licenseData)
                && (!RemoteConfig.getInstance().adsEnabled || matchesPremium(licenseData))
                && !StringUtils.isBlank(licenseData.getLicenseKey())
                && !StringUtils.isBlank(licenseData.getLicenseId())
                && !licenseData.isBlocked()
                && (licenseData.getState() == LicenseInfo.State.ACTIVE
                || licenseData.getState() == LicenseInfo.State.EXTENDED_PERIOD)
                && licenseData.getExpirationTime() > DateUtils2.getCurrentTimeMillis();
    }

    /**
     * A premium tier id of 0 counts as a match.
     */
    public final boolean matchesPremium(LicenseInfo config) {
        return config.getPremiumTierId() == 0
                || RemoteConfig.getInstance().getLimitForTier(LicensePlan.PREMIUM) == config.getPremiumTierId();
    }

}
