/*
 * Builds the update request from abstract settings that subclasses supply: connection security,
 * update mode, file path and last update address. createUpdateRequest starts from the default
 * server URL, sets a count from the mode, then adds the file path and the last-update timestamp.
 * The helpers report CPU bitness and product version, and the component lookups all delegate to
 * LegacyExtensionsKt.getComponent.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.androidapi.DeviceInfo;

public abstract class UpdateRequestFactory implements ComponentHolder2 {
    public abstract boolean isSecureConnection();

    public abstract int getUpdateMode();

    public abstract String getUpdateFilePath(boolean isPatch);

    public abstract AddressConfig getLastUpdateInfo();

    public UpdateInfo createUpdateRequest() {
        UpdateInfo result = new UpdateInfo(UpdateInfo.UpdateType.UPDATE);
        result.setName(getServerUrl());
        // Modes 0 and 1 set the count to the mode; mode 2 switches to the stored address with
        // count 2 only when it is non-blank, else the default URL stays and no count is set, as
        // for any other mode.
        switch (getUpdateMode()) {
            case 0:
                result.setCount(0);
                break;
            case 1:
                result.setCount(1);
                break;
            case 2:
                AddressConfig lastUpdateInfo = getLastUpdateInfo();
                if (lastUpdateInfo != null && !StringUtils.isBlank(lastUpdateInfo.getAddress())) {
                    result.setName(lastUpdateInfo.getAddress());
                    result.setCount(2);
                }
                break;
        }

        // The patch flag passed here is RemoteConfig's autoRenew value.
        result.setDescription(getUpdateFilePath(RemoteConfig.getInstance().autoRenew));
        result.setTimestamp(ConfigValues.getLong(ConfigurationKey.LAST_UPDATE_TIMESTAMP).longValue());
        return result;
    }

    public String getProductVersion() {
        return resolveAppComponent(ProductInfo.class).getVersion();
    }

    public String getBitnessLabel() {
        // is64Bit is true only for ARM_64, so every other architecture counts as 32-bit.
        return (is64Bit()) ? "64bit" : "32bit";
    }

    public String getCpuSuffix() {
        return (is64Bit()) ? "x64c" : "x32c";
    }

    public final boolean is64Bit() {
        return ServiceLocator.getComponent(DeviceInfo.class).getCpuArch() == DeviceInfo.CpuArch.ARM_64;
    }

    public String getServerUrl() {
        return isSecureConnection() ? "https://update.vendor.example/mobile/ema" : "http://update.vendor.example/mobile/ema";
    }

    public ComponentHolder getComponentScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    public <T extends ObjectResolver> T lookupComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }
}
