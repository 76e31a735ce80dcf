/*
 * Configures application startup by overriding base initializer hooks. It sets priority 10,
 * installs the supported languages with English as the default, adds an SMS tool module
 * initializer, and supplies the feature, page and module sources. In the startup task list, a
 * ModuleRegistry registration task is placed ahead of the base tasks and a device-identity sync
 * task after them. Once the feature provider exists, legacy data is migrated from 0 to 1, but only
 * if the migration reports it is required.
 */
package com.quanorix.ems.core;

import android.Manifest;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.framework.proguard.KeepName;
import com.quanorix.framework.proguard.NotShrinkable;

import java.util.Arrays;
import java.util.List;

import unnamed.AppRuntime;
import unnamed.BaseApplicationInitializer;
import unnamed.CacheStore;
import unnamed.ConfigurationKey;
import unnamed.FeatureListProvider;
import unnamed.FeatureProvider;
import unnamed.GenericException;
import unnamed.InitTask;
import unnamed.LanguageSettings;
import unnamed.LegacyDataMigration;
import unnamed.LegacyPluginSource;
import unnamed.ModuleRegistrationPage;
import unnamed.ModuleRegistry;
import unnamed.ModuleRegistrySource;
import unnamed.PermissionChecker;
import unnamed.SmsToolModuleInitializer;
import unnamed.StringUtils;
import unnamed.SupportedLanguages;
import unnamed.SettingKeys2;

@KeepName
@NotShrinkable
public class EmsApplicationInitializer extends BaseApplicationInitializer {
    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void setupLanguages() {
        getComponent(LanguageSettings.class).setLanguages(Arrays.asList(SupportedLanguages.ALL), "en");
    }

    @Override
    public void registerModuleInitializers() {
        super.registerModuleInitializers();
        addModuleInitializer(new SmsToolModuleInitializer());
    }

    @Override
    public void addStartupTasks(List<InitTask> initializers) {
        // Added before super's tasks so it sits first in the list. registerServiceIfMissing never
        // replaces a ModuleRegistry that is already registered.
        initializers.add(createTask(() -> registerServiceIfMissing()));
        super.addStartupTasks(initializers);

        // Appended after the base tasks, so it comes later in the list than all of them.
        initializers.add(createTask(this::syncPhoneStateValue));
    }

    public static void registerServiceIfMissing() {
        final AppRuntime appRuntime = AppRuntime.getInstance();
        if (appRuntime.get(ModuleRegistry.class) == null) {
            appRuntime.register(ModuleRegistry.class, new ModuleRegistry());
        }
    }

    @Override
    public FeatureProvider createFeatureProvider() {
        return new FeatureListProvider();
    }

    @Override
    public void onFeatureProviderCreated(final FeatureProvider featureListProvider) {
        super.onFeatureProviderCreated(featureListProvider);

        // Runs after the base handling of the new provider. The migration is given the fixed range
        // 0 to 1.
        if (LegacyDataMigration.isRequired()) {
            new LegacyDataMigration().migrate(0, 1);
        }
    }

    // Drops a stale cached telephony id and the device id values derived from it
    public final void syncPhoneStateValue() {
        final DeviceInfo deviceInfo = getAndroidApi(DeviceInfo.class);
        final String currentDeviceId = deviceInfo.getDeviceId();
        String storedTelephonyImeiValue = "";

        // Nothing happens when the current id equals the default id. Otherwise, if
        // READ_PHONE_STATE is not granted, the cached DEVICE_ID and its source are dropped
        // outright.
        if (!deviceInfo.getDefaultDeviceId().equals(currentDeviceId)) {
            final boolean phoneStateEnabledOnDevice = getService(PermissionChecker.class).isGranted(Manifest.permission.READ_PHONE_STATE);
            if (phoneStateEnabledOnDevice) {
                final CacheStore cacheStore = getService(CacheStore.class);
                // Despite the names, newTelephonyImeiValue is the cached IMEI, while
                // storedTelephonyImeiValue is read live from the device and stays empty if that
                // read fails.
                final String newTelephonyImeiValue = cacheStore.get(SettingKeys2.DEVICE_IMEI);
                try {
                    storedTelephonyImeiValue = deviceInfo.readTelephonyDeviceId();
                } catch (GenericException exc) {
                    // the value stays empty when it can't be read
                }

                // Example: the cache holds A and the device reports B, so the cached IMEI is
                // detached; if the current device id is also A, resetPhoneStateFlags runs too. A
                // blank cached value, or one that matches the device, leaves everything unchanged.
                if (!StringUtils.isBlank(newTelephonyImeiValue) && !newTelephonyImeiValue.equals(storedTelephonyImeiValue)) {
                    getService(CacheStore.class).detach(SettingKeys2.DEVICE_IMEI);

                    if (currentDeviceId.equals(newTelephonyImeiValue)) {
                        resetPhoneStateFlags();
                    }
                }
            } else {
                resetPhoneStateFlags();
            }
        }
    }

    /**
     * Removes both the cached device id and the record of its source, so neither is kept without
     * the other.
     */
    public final void resetPhoneStateFlags() {
        getService(CacheStore.class).detach(SettingKeys2.DEVICE_ID);
        getService(CacheStore.class).detach(ConfigurationKey.DEVICE_ID_SOURCE);
    }

    @Override
    public LegacyPluginSource createPageSource() {
        return new ModuleRegistrationPage();
    }

    @Override
    public LegacyPluginSource createModuleSource() {
        return new ModuleRegistrySource();
    }
}
