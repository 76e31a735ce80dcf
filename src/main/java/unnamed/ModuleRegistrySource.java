/*
 * Registers the app's components, instances and broadcast receivers in bundles when register runs.
 * A default bundle holds the core set. A bundle created with ConstantProvider.disabled adds the
 * install-referrer handler only while no campaign data is cached. A bundle created with
 * ConstantProvider.enabled adds the remaining instances, components and receivers. Two
 * configuration listeners are registered last.
 */
package unnamed;

import com.quanorix.commoncore.core.accessibility.genericurlcatcher.UrlCatcherPrescriptionLoader;
import com.quanorix.commoncore.core.module.modules.SupportModule;

public class ModuleRegistrySource extends LegacyServiceHost {

  @Override
  public boolean register() {
    boolean success = true;

    // AppExitInfoTracker is created and registered only when the SDK level is at least 30.
    createDefaultBundle()
        .registerInstance(LicenseInfo.class, new LicenseInfo())
        .registerComponents(
            CoreComponent.class,
            ProductsTaskController.class,
            PremiumStateController.class,
            SupportModule.class,
            CoreServiceComponent.class,
            UriLinkHandler.class,
            DateChangeHandler.class,
            PeriodicStatusReporter.class,
            AppVersionTracker.class)
        .registerIf(FileUtils2.isSdkAtLeast(30),
            AppExitInfoTracker::new)
        .registerReceivers(
            ConnectivityChangeReceiver.class,
            SchedulerWakeUpReceiver.class,
            NotificationReceiver.class);

    // Once CacheStore holds campaign data under this key, the referrer handler is not registered.
    if (!getEntry(CacheStore.class).containsKey(SettingKeys2.ANALYTICS_CAMPAIGN_DATA)) {
      createBundle(ConstantProvider.disabled)
          .registerComponents(InstallReferrerHandler.class);
    }

    createBundle(ConstantProvider.enabled)
        .registerInstance(KeepAwakeHelper.class, new KeepAwakeHelper())
        .registerInstance(UrlCatcherPrescriptionLoader.class, new UrlCatcherPrescriptionLoader())
        .registerInstance(BrowserStatusSource.class, new CameraPhotoProvider())
        .registerComponents(
            PermanentNotificationSettings.class,
            DailyPromoScheduler.class,
            EnabledStateComponent.class,
            AppStorageMonitor.class)
        .registerReceivers(
            PackageChangeReceiver.class,
            ScreenStateReceiver.class,
            SystemEventReceiver.class,
            DeviceEventReceiver.class,
            SmsSentReceiver.class,
            SimStateReceiver.class,
            NfcStateReceiver.class,
            LocationProvidersReceiver.class,
            TimeChangeReceiver.class,
            ShutdownReceiver.class,
            LocaleChangeReceiver.class,
            PhoneStateReceiver.class);

    registerListener(ConfigurationKey.class);
    registerListener(ApplicationSettings.class);

    // success is never changed, so this always returns true.
    return success;
  }
}
