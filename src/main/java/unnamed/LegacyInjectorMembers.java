/*
 * Generated Dagger members-injection helpers that write dependencies into a ServiceRegistry one
 * field at a time. A Dagger component holds the ServiceRegistry and calls these static methods.
 * Each method copies its argument into exactly one field of that instance, with no check or
 * transformation. No two methods write the same field, so they share no state and the calls can
 * run in any order. Most arguments are LazyProvider handles, but two injector objects are passed
 * in directly. Types with no import here, such as ServiceRegistry and LazyProvider, resolve in
 * package unnamed.
 */
package unnamed;

import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.commoncore.androidapi.Audio;
import com.quanorix.commoncore.androidapi.ContactsProvider;
import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.commoncore.core.StartupGate;
import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;
import com.quanorix.commoncore.core.module.modules.ModuleRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * The class is final and has only static methods, so callers never need an instance and pass the
 * target ServiceRegistry explicitly. The methods assign fields directly rather than through
 * setters, so every target field must be visible from package unnamed.
 */
@DaggerGenerated
public final class LegacyInjectorMembers {
  /**
   * The annotation string is the owning class name plus the field name, which Dagger keeps as
   * metadata for this field. A null handle is stored as is, because none of these methods validate
   * input.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_FirebaseRemoteConfigHandlerLazy")
  public static void injectFirebaseRemoteConfigHandlerLazy(ServiceRegistry instance,
      LazyProvider<FirebaseRemoteConfigHandler> m_FirebaseRemoteConfigHandlerLazy) {
    instance.m_FirebaseRemoteConfigHandlerLazy = m_FirebaseRemoteConfigHandlerLazy;
  }

  /**
   * Calling this again replaces the earlier UserConsent handle, since every method here is a plain
   * overwrite with no guard.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_UserConsent")
  public static void injectUserConsent(ServiceRegistry instance, LazyProvider<UserConsent> m_UserConsent) {
    instance.m_UserConsent = m_UserConsent;
  }

  /**
   * Sets the WifiApi handle. The field name has no Lazy suffix, yet the field still takes a
   * LazyProvider.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_WifiApi")
  public static void injectWifiApi(ServiceRegistry instance, LazyProvider<WifiApi> m_WifiApi) {
    instance.m_WifiApi = m_WifiApi;
  }

  /**
   * Stores the provider of the imported AccessibilityServiceManager, not a manager instance.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_accessibilityServiceModuleLazy")
  public static void injectAccessibilityServiceModuleLazy(ServiceRegistry instance,
      LazyProvider<AccessibilityServiceManager> m_accessibilityServiceModuleLazy) {
    instance.m_accessibilityServiceModuleLazy = m_accessibilityServiceModuleLazy;
  }

  /**
   * Receives a handle for the imported ActivityLogManager and places it in
   * m_activityLogServiceModuleLazy.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_activityLogServiceModuleLazy")
  public static void injectActivityLogServiceModuleLazy(ServiceRegistry instance,
      LazyProvider<ActivityLogManager> m_activityLogServiceModuleLazy) {
    instance.m_activityLogServiceModuleLazy = m_activityLogServiceModuleLazy;
  }

  /**
   * Stores the ApkSampleHandler handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_apkSampleHandlerLazy")
  public static void injectApkSampleHandlerLazy(ServiceRegistry instance,
      LazyProvider<ApkSampleHandler> m_apkSampleHandlerLazy) {
    instance.m_apkSampleHandlerLazy = m_apkSampleHandlerLazy;
  }

  /**
   * AppComponent arrives wrapped in a LazyProvider, unlike the two injector objects further down,
   * which are passed as plain objects.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appComponent")
  public static void injectAppComponent(ServiceRegistry instance, LazyProvider<AppComponent> m_appComponent) {
    instance.m_appComponent = m_appComponent;
  }

  /**
   * Sets the handle for AppInfo.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appInfo")
  public static void injectAppInfo(ServiceRegistry instance, LazyProvider<AppInfo> m_appInfo) {
    instance.m_appInfo = m_appInfo;
  }

  /**
   * Sets the handle for AppInstaller.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appInstaller")
  public static void injectAppInstaller(ServiceRegistry instance, LazyProvider<AppInstaller> m_appInstaller) {
    instance.m_appInstaller = m_appInstaller;
  }

  /**
   * Sets the handle for AppLauncher.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appLauncher")
  public static void injectAppLauncher(ServiceRegistry instance, LazyProvider<AppLauncher> m_appLauncher) {
    instance.m_appLauncher = m_appLauncher;
  }

  /**
   * Sets the handle for AppPermissions.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appPermissions")
  public static void injectAppPermissions(ServiceRegistry instance, LazyProvider<AppPermissions> m_appPermissions) {
    instance.m_appPermissions = m_appPermissions;
  }

  /**
   * Sets the handle for AppQueries.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_appQueries")
  public static void injectAppQueries(ServiceRegistry instance, LazyProvider<AppQueries> m_appQueries) {
    instance.m_appQueries = m_appQueries;
  }

  /**
   * ApplicationInfo has no import, so the parameter type is the one in package unnamed.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_applicationInfoLazy")
  public static void injectApplicationInfoLazy(ServiceRegistry instance,
      LazyProvider<ApplicationInfo> m_applicationInfoLazy) {
    instance.m_applicationInfoLazy = m_applicationInfoLazy;
  }

  /**
   * Stores the ApplicationMonitoringModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_applicationMonitoringModuleLazy")
  public static void injectApplicationMonitoringModuleLazy(ServiceRegistry instance,
      LazyProvider<ApplicationMonitoringModule> m_applicationMonitoringModuleLazy) {
    instance.m_applicationMonitoringModuleLazy = m_applicationMonitoringModuleLazy;
  }

  /**
   * The field is typed with the imported StartupGate, so the argument must be a
   * LazyProvider<StartupGate>. The handler wording in the field name does not change the type.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_applicationRestartHandlerLazy")
  public static void injectApplicationRestartHandlerLazy(ServiceRegistry instance,
      LazyProvider<StartupGate> m_applicationRestartHandlerLazy) {
    instance.m_applicationRestartHandlerLazy = m_applicationRestartHandlerLazy;
  }

  /**
   * Stores the ApplicationSetupState handle, which is kept apart from the ApplicationState handle
   * set next.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_applicationSetupStateLazy")
  public static void injectApplicationSetupStateLazy(ServiceRegistry instance,
      LazyProvider<ApplicationSetupState> m_applicationSetupStateLazy) {
    instance.m_applicationSetupStateLazy = m_applicationSetupStateLazy;
  }

  /**
   * Stores the ApplicationState handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_applicationStateLazy")
  public static void injectApplicationStateLazy(ServiceRegistry instance,
      LazyProvider<ApplicationState> m_applicationStateLazy) {
    instance.m_applicationStateLazy = m_applicationStateLazy;
  }

  /**
   * Audio comes from the commoncore androidapi package, so the field needs LazyProvider of that
   * exact type.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_audioLazy")
  public static void injectAudioLazy(ServiceRegistry instance, LazyProvider<Audio> m_audioLazy) {
    instance.m_audioLazy = m_audioLazy;
  }

  /**
   * Stores the Broadcasts handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_broadcastsLazy")
  public static void injectBroadcastsLazy(ServiceRegistry instance, LazyProvider<Broadcasts> m_broadcastsLazy) {
    instance.m_broadcastsLazy = m_broadcastsLazy;
  }

  /**
   * Stores the BrowserHelper handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_browserHelperLazy")
  public static void injectBrowserHelperLazy(ServiceRegistry instance,
      LazyProvider<BrowserHelper> m_browserHelperLazy) {
    instance.m_browserHelperLazy = m_browserHelperLazy;
  }

  /**
   * The browsers-loader field receives a LazyProvider<ModuleRegistry>, the imported registry type,
   * and no loader-specific class.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_browsersLoaderModuleLazy")
  public static void injectBrowsersLoaderModuleLazy(ServiceRegistry instance,
      LazyProvider<ModuleRegistry> m_browsersLoaderModuleLazy) {
    instance.m_browsersLoaderModuleLazy = m_browsersLoaderModuleLazy;
  }

  /**
   * Stores the ConnectedWifiModule handle. As with m_WifiApi, the missing Lazy suffix does not
   * mean a plain object.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_connectedWifiModule")
  public static void injectConnectedWifiModule(ServiceRegistry instance,
      LazyProvider<ConnectedWifiModule> m_connectedWifiModule) {
    instance.m_connectedWifiModule = m_connectedWifiModule;
  }

  /**
   * Takes a provider of the imported ContactsProvider, so the field holds a provider of a provider
   * type.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_contactsLazy")
  public static void injectContactsLazy(ServiceRegistry instance,
      LazyProvider<ContactsProvider> m_contactsLazy) {
    instance.m_contactsLazy = m_contactsLazy;
  }

  /**
   * Stores the CoreServiceUtils handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_coreServiceUtilsLazy")
  public static void injectCoreServiceUtilsLazy(ServiceRegistry instance,
      LazyProvider<CoreServiceUtils> m_coreServiceUtilsLazy) {
    instance.m_coreServiceUtilsLazy = m_coreServiceUtilsLazy;
  }

  /**
   * Stores the CurrentCountryUtils handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_currentCountryUtilsLazy")
  public static void injectCurrentCountryUtilsLazy(ServiceRegistry instance,
      LazyProvider<CurrentCountryUtils> m_currentCountryUtilsLazy) {
    instance.m_currentCountryUtilsLazy = m_currentCountryUtilsLazy;
  }

  /**
   * Stores the DailyStatisticsServiceModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_dailyStatisticsServiceModuleLazy")
  public static void injectDailyStatisticsServiceModuleLazy(ServiceRegistry instance,
      LazyProvider<DailyStatisticsServiceModule> m_dailyStatisticsServiceModuleLazy) {
    instance.m_dailyStatisticsServiceModuleLazy = m_dailyStatisticsServiceModuleLazy;
  }

  /**
   * This is one of only two members set with the object itself rather than a LazyProvider. The
   * caller must therefore already hold a built DebugMonitorLegacyInjector when this runs.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_debugMonitorLegacyInjector")
  public static void injectDebugMonitorLegacyInjector(ServiceRegistry instance,
      DebugMonitorLegacyInjector m_debugMonitorLegacyInjector) {
    instance.m_debugMonitorLegacyInjector = m_debugMonitorLegacyInjector;
  }

  /**
   * The field named m_deviceLocaleLazy receives a LazyProvider<HeartbeatTimestampStore>. Its
   * declared type must accept that generic argument.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_deviceLocaleLazy")
  public static void injectDeviceLocaleLazy(ServiceRegistry instance, LazyProvider<HeartbeatTimestampStore> m_deviceLocaleLazy) {
    instance.m_deviceLocaleLazy = m_deviceLocaleLazy;
  }

  /**
   * Stores the DeviceRootModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_deviceRootModuleLazy")
  public static void injectDeviceRootModuleLazy(ServiceRegistry instance,
      LazyProvider<DeviceRootModule> m_deviceRootModuleLazy) {
    instance.m_deviceRootModuleLazy = m_deviceRootModuleLazy;
  }

  /**
   * This is the first of three separate authentication handles, along with pattern and PIN. Each
   * one is set independently.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_fingerprintAuthenticationApiLazy")
  public static void injectFingerprintAuthenticationApiLazy(ServiceRegistry instance,
      LazyProvider<FingerprintAuthenticationApi> m_fingerprintAuthenticationApiLazy) {
    instance.m_fingerprintAuthenticationApiLazy = m_fingerprintAuthenticationApiLazy;
  }

  /**
   * This is the second member that takes a plain object. FrameworkLegacyInjector must be
   * constructed before injection, not obtained through a handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_frameworkLegacyInjector")
  public static void injectFrameworkLegacyInjector(ServiceRegistry instance,
      FrameworkLegacyInjector m_frameworkLegacyInjector) {
    instance.m_frameworkLegacyInjector = m_frameworkLegacyInjector;
  }

  /**
   * Stores the HeartbeatRepository handle, which is separate from the HeartbeatTimestampStore
   * handle above.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_heartbeatRepositoryLazy")
  public static void injectHeartbeatRepositoryLazy(ServiceRegistry instance,
      LazyProvider<HeartbeatRepository> m_heartbeatRepositoryLazy) {
    instance.m_heartbeatRepositoryLazy = m_heartbeatRepositoryLazy;
  }

  /**
   * Stores the ImportExportHelper handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_importExportHelperLazy")
  public static void injectImportExportHelperLazy(ServiceRegistry instance,
      LazyProvider<ImportExportHelper> m_importExportHelperLazy) {
    instance.m_importExportHelperLazy = m_importExportHelperLazy;
  }

  /**
   * Stores the InstalledApplicationsHiltModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_installedApplicationsHiltModule")
  public static void injectInstalledApplicationsHiltModule(ServiceRegistry instance,
      LazyProvider<InstalledApplicationsHiltModule> m_installedApplicationsHiltModule) {
    instance.m_installedApplicationsHiltModule = m_installedApplicationsHiltModule;
  }

  /**
   * Stores the LocalizationServiceModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_localizationServiceModuleLazy")
  public static void injectLocalizationServiceModuleLazy(ServiceRegistry instance,
      LazyProvider<LocalizationServiceModule> m_localizationServiceModuleLazy) {
    instance.m_localizationServiceModuleLazy = m_localizationServiceModuleLazy;
  }

  /**
   * Stores the ManageExternalStoragePermission handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_manageExternalStoragePermission")
  public static void injectManageExternalStoragePermission(ServiceRegistry instance,
      LazyProvider<ManageExternalStoragePermission> m_manageExternalStoragePermission) {
    instance.m_manageExternalStoragePermission = m_manageExternalStoragePermission;
  }

  /**
   * Stores the NetworkApi handle, which is separate from the NetworkState handle set next.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_networkApi")
  public static void injectNetworkApi(ServiceRegistry instance, LazyProvider<NetworkApi> m_networkApi) {
    instance.m_networkApi = m_networkApi;
  }

  /**
   * Stores the NetworkState handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_networkState")
  public static void injectNetworkState(ServiceRegistry instance,
      LazyProvider<NetworkState> m_networkState) {
    instance.m_networkState = m_networkState;
  }

  /**
   * Stores the OfflineUnlockCode handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_offlineUnlockCodeLazy")
  public static void injectOfflineUnlockCodeLazy(ServiceRegistry instance,
      LazyProvider<OfflineUnlockCode> m_offlineUnlockCodeLazy) {
    instance.m_offlineUnlockCodeLazy = m_offlineUnlockCodeLazy;
  }

  /**
   * Overlay and OverlayPermission, set next, are distinct types held in two separate fields.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_overlay")
  public static void injectOverlay(ServiceRegistry instance,
      LazyProvider<Overlay> m_overlay) {
    instance.m_overlay = m_overlay;
  }

  /**
   * Stores the OverlayPermission handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_overlayPermissionLazy")
  public static void injectOverlayPermissionLazy(ServiceRegistry instance,
      LazyProvider<OverlayPermission> m_overlayPermissionLazy) {
    instance.m_overlayPermissionLazy = m_overlayPermissionLazy;
  }

  /**
   * Stores the pattern authentication handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_patternAuthenticationApiLazy")
  public static void injectPatternAuthenticationApiLazy(ServiceRegistry instance,
      LazyProvider<PatternAuthenticationApi> m_patternAuthenticationApiLazy) {
    instance.m_patternAuthenticationApiLazy = m_patternAuthenticationApiLazy;
  }

  /**
   * Stores the PermissionTelemetry handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_permissionTelemetryLazy")
  public static void injectPermissionTelemetryLazy(ServiceRegistry instance,
      LazyProvider<PermissionTelemetry> m_permissionTelemetryLazy) {
    instance.m_permissionTelemetryLazy = m_permissionTelemetryLazy;
  }

  /**
   * Stores the PIN authentication handle, which completes the three authentication fields.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_pinAuthenticationApiLazy")
  public static void injectPinAuthenticationApiLazy(ServiceRegistry instance,
      LazyProvider<PinAuthenticationApi> m_pinAuthenticationApiLazy) {
    instance.m_pinAuthenticationApiLazy = m_pinAuthenticationApiLazy;
  }

  /**
   * Stores the ProcessesApi handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_processesApi")
  public static void injectProcessesApi(ServiceRegistry instance, LazyProvider<ProcessesApi> m_processesApi) {
    instance.m_processesApi = m_processesApi;
  }

  /**
   * Stores the PuaDetectionProvider handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_puaDetectionProviderLazy")
  public static void injectPuaDetectionProviderLazy(ServiceRegistry instance,
      LazyProvider<PuaDetectionProvider> m_puaDetectionProviderLazy) {
    instance.m_puaDetectionProviderLazy = m_puaDetectionProviderLazy;
  }

  /**
   * Stores the ReportingRemoteConfig handle, which is kept apart from the reporting module handle
   * set next.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_reportingRemoteConfigLazy")
  public static void injectReportingRemoteConfigLazy(ServiceRegistry instance,
      LazyProvider<ReportingRemoteConfig> m_reportingRemoteConfigLazy) {
    instance.m_reportingRemoteConfigLazy = m_reportingRemoteConfigLazy;
  }

  /**
   * Stores the ReportingServiceModule handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_reportingServiceModuleLazy")
  public static void injectReportingServiceModuleLazy(ServiceRegistry instance,
      LazyProvider<ReportingServiceModule> m_reportingServiceModuleLazy) {
    instance.m_reportingServiceModuleLazy = m_reportingServiceModuleLazy;
  }

  /**
   * Stores the RootTools handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_rootToolsLazy")
  public static void injectRootToolsLazy(ServiceRegistry instance, LazyProvider<RootTools> m_rootToolsLazy) {
    instance.m_rootToolsLazy = m_rootToolsLazy;
  }

  /**
   * Stores the RuntimePermissionsUtils handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_runtimePermissionsUtilsLazy")
  public static void injectRuntimePermissionsUtilsLazy(ServiceRegistry instance,
      LazyProvider<RuntimePermissionsUtils> m_runtimePermissionsUtilsLazy) {
    instance.m_runtimePermissionsUtilsLazy = m_runtimePermissionsUtilsLazy;
  }

  /**
   * Stores the ScreenApi handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_screenApi")
  public static void injectScreenApi(ServiceRegistry instance, LazyProvider<ScreenApi> m_screenApi) {
    instance.m_screenApi = m_screenApi;
  }

  /**
   * This is the first of three storage-related fields: StorageAccess here, then StorageDirectories
   * and Storage, each with its own type.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_storageAccessLazy")
  public static void injectStorageAccessLazy(ServiceRegistry instance, LazyProvider<StorageAccess> m_storageAccessLazy) {
    instance.m_storageAccessLazy = m_storageAccessLazy;
  }

  /**
   * Stores the StorageDirectories handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_storageDirectoriesLazy")
  public static void injectStorageDirectoriesLazy(ServiceRegistry instance,
      LazyProvider<StorageDirectories> m_storageDirectoriesLazy) {
    instance.m_storageDirectoriesLazy = m_storageDirectoriesLazy;
  }

  /**
   * Stores the Storage handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_storageLazy")
  public static void injectStorageLazy(ServiceRegistry instance, LazyProvider<Storage> m_storageLazy) {
    instance.m_storageLazy = m_storageLazy;
  }

  /**
   * The subscriber identity field is typed with the imported SimInfoProvider from commoncore
   * androidapi.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_subscriberIdentityApiLazy")
  public static void injectSubscriberIdentityApiLazy(ServiceRegistry instance,
      LazyProvider<SimInfoProvider> m_subscriberIdentityApiLazy) {
    instance.m_subscriberIdentityApiLazy = m_subscriberIdentityApiLazy;
  }

  /**
   * Stores the SystemState handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_systemState")
  public static void injectSystemState(ServiceRegistry instance,
      LazyProvider<SystemState> m_systemState) {
    instance.m_systemState = m_systemState;
  }

  /**
   * Stores the TimeApi handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_timeApiLazy")
  public static void injectTimeApiLazy(ServiceRegistry instance, LazyProvider<TimeApi> m_timeApiLazy) {
    instance.m_timeApiLazy = m_timeApiLazy;
  }

  /**
   * Stores the ToastUtils handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_toastUtilsLazy")
  public static void injectToastUtilsLazy(ServiceRegistry instance,
      LazyProvider<ToastUtils> m_toastUtilsLazy) {
    instance.m_toastUtilsLazy = m_toastUtilsLazy;
  }

  /**
   * Stores the URL-bar extraction module handle. Its configuration repository comes in through the
   * next method as a separate field.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_urlBarContentExtractionModuleLazy")
  public static void injectUrlBarContentExtractionModuleLazy(ServiceRegistry instance,
      LazyProvider<UrlBarContentExtractionModule> m_urlBarContentExtractionModuleLazy) {
    instance.m_urlBarContentExtractionModuleLazy = m_urlBarContentExtractionModuleLazy;
  }

  /**
   * Stores the UrlBarExtractionConfigRepository handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_urlBarExtractionConfigRepositoryLazy")
  public static void injectUrlBarExtractionConfigRepositoryLazy(ServiceRegistry instance,
      LazyProvider<UrlBarExtractionConfigRepository> m_urlBarExtractionConfigRepositoryLazy) {
    instance.m_urlBarExtractionConfigRepositoryLazy = m_urlBarExtractionConfigRepositoryLazy;
  }

  /**
   * Stores the UsageStatsInfo handle.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_usageStatsInfo")
  public static void injectUsageStatsInfo(ServiceRegistry instance, LazyProvider<UsageStatsInfo> m_usageStatsInfo) {
    instance.m_usageStatsInfo = m_usageStatsInfo;
  }

  /**
   * Stores the WebServerController handle. Like every method above, it writes one field and
   * returns nothing.
   */
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.CommonLegacyInjector.m_webServerControllerLazy")
  public static void injectWebServerControllerLazy(ServiceRegistry instance,
      LazyProvider<WebServerController> m_webServerControllerLazy) {
    instance.m_webServerControllerLazy = m_webServerControllerLazy;
  }
}
