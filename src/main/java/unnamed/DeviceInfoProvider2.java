/*
 * Supplies device, license and app values by reading DeviceInfo from ServiceLocator, app settings
 * resolved as DeviceInfo2, labels from LabelFormatter and per-plan limits from RemoteConfig. All
 * component lookups delegate to LegacyExtensionsKt helpers, with this object as the receiver. It
 * also manages local files: it lists crash dump files and keeps a persistent anonymous identifier
 * under the app files path. The time methods combine a stored install date with the current
 * timestamp.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class DeviceInfoProvider2 implements LegacyContract2, ComponentHolder2 {
    public String getLicenseId() {
        return getSettings().getLicenseKey();
    }

    /**
     * Each getter returns whatever its body reads, whatever its name suggests; for example, this
     * one gives the CPU architecture value, getBuildNumber the model, and getLocale the Android
     * id.
     */
    public String getDeviceGuid() {
        return getDeviceInfo().getCpuArch().getValue();
    }

    public String getDeviceModel() {
        return LabelFormatter.getLicenseStatusLabel();
    }

    public String getBuildNumber() {
        return getDeviceInfo().getModel();
    }

    public String getDeviceVersion() {
        return getDeviceInfo().getManufacturer();
    }

    public String getApplicationId() {
        return getSettings().getPackageName();
    }

    public String getLocale() {
        return getDeviceInfo().getAndroidId();
    }

    public String getPlatformName() {
        // Example: an OS version of "13" gives "Android 13".
        return "Android " + getOsVersionNumber();
    }

    public String getDeviceName() {
        return getDeviceInfo().getUuid();
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public String getOsVersionNumber() {
        return getDeviceInfo().getOsVersion();
    }

    public int getVersionCode() {
        return getSettings().getBuildVersionCode();
    }

    public String getDeviceManufacturer() {
        return LabelFormatter.getLicenseTypeLabel();
    }

    /**
     * The result is the current timestamp minus the stored install date, in whatever unit those
     * two sources share.
     */
    public long getElapsedSinceInstall() {
        long installTimestamp = ((CacheStore) findComponent(CacheStore.class)).getItem(SettingKeys2.INSTALL_DATE);
        long currentTimestamp = ((LegacyTimestampProvider) findComponent(LegacyTimestampProvider.class)).getTimestamp();
        return currentTimestamp - installTimestamp;
    }

    public long getElapsedPerUnit(long referenceTimestamp) {
        // Uses integer division, so the result is truncated (250 / 100 gives 2), and a reference
        // of zero throws ArithmeticException.
        return getElapsedSinceInstall() / referenceTimestamp;
    }

    /**
     * The directory is ignored, and the suffix is checked without a dot, so both "crash.dmp" and
     * "coredmp" match.
     */
    public static boolean isDumpFile(File dir, String name) {
        return name.endsWith("dmp");
    }

    public List<File> getDumpFiles() {
        StoragePaths dirs = ServiceLocator.getComponent(StoragePaths.class);
        // Lists the matching files in "<files path>/dump_<package name>".
        return FileUtils.listFiles(dirs.getFilesPath() + File.separator + "dump_" + this.getSettings().getPackageName(), DeviceInfoProvider2::isDumpFile);
    }

    public String getOrCreateAnonymousId() {
        // The identifier is stored in "<files path>/identifiers/anonymousId.txt".
        String anonymousIdPath = ServiceLocator.getComponent(StoragePaths.class).getFilesPath() + File.separator + "identifiers" + File.separator + "anonymousId.txt";
        String identifier = FileUtils2.readFileLines(anonymousIdPath);
        // A new random UUID is written back only when the stored text is blank, so later calls
        // return the same id for as long as the file survives.
        if (StringUtils.isBlank(identifier)) {
            identifier = UUID.randomUUID().toString();
            FileUtils2.writeFile(anonymousIdPath, identifier.getBytes());
        }

        return identifier;
    }

    public long getPremiumLimit() {
        return RemoteConfig.getInstance().getLimitForTier(LicensePlan.PREMIUM);
    }

    public long getPremiumUsed() {
        return RemoteConfig.getInstance().getSecondaryLimitForTier(LicensePlan.PREMIUM);
    }

    public final DeviceInfo2 getSettings() {
        // Resolves the app-level DeviceInfo2 component; every license-key, package-name and
        // version-code getter goes through here.
        return (DeviceInfo2) this.resolveAppComponent(DeviceInfo2.class);
    }

    public final DeviceInfo getDeviceInfo() {
        return ServiceLocator.getComponent(DeviceInfo.class);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getComponent(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getRepository(this, internalClass);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> internalClass) {
        return LegacyExtensionsKt.getCallComponent(this, internalClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
