/*
 * Acts as a singleton dependency-injection node. The injector fills each public field, mostly with
 * a LazyProvider for one service type. registerProviders then binds each service class to the
 * provider held in its field, so other code can look a service up by class. Two components arrive
 * as plain instances instead and are attached as child nodes in registerChildren. Field names
 * often do not match their types; the registered class, taken from the provider's type argument,
 * is what counts.
 */
package unnamed;

import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.commoncore.androidapi.Audio;
import com.quanorix.commoncore.androidapi.ContactsProvider;
import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.commoncore.core.StartupGate;
import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;
import com.quanorix.commoncore.core.module.modules.ModuleRegistry;

import javax.inject.Inject;
import javax.inject.Singleton;
import androidx.fragment.app.FragmentFactory;

@Singleton
public class ServiceRegistry extends ComponentNode {
    /**
     * Field injection runs after the constructor, so these fields stay null until the injector has
     * filled them; registering providers before that would bind nulls.
     */
    @Inject
    public LazyProvider<StorageVolumeLocator> buildConfig;
    @Inject
    public LazyProvider<ExternalStorageResolver> environment;
    @Inject
    public LazyProvider<SimInfoProvider> telephonyManager;
    @Inject
    public LazyProvider<DeviceInfo2> packageManager;
    @Inject
    public LazyProvider<AccessibilityServiceManager> accessibilityHelper;
    @Inject
    public LazyProvider<StoragePaths> filePathResolver;
    @Inject
    public LazyProvider<ForegroundServiceController> notificationHelper;
    @Inject
    public LazyProvider<InstalledBrowserProvider> clipboardManager;
    @Inject
    public LazyProvider<ModuleRegistry> resourceManager;
    @Inject
    public LazyProvider<TimeProvider> timeSource;
    @Inject
    public LazyProvider<CountryCodeProvider> connectivityManager;
    @Inject
    public LazyProvider<HeartbeatTimestampStore> versionControl;
    @Inject
    public LazyProvider<StartupGate> preloadManager;
    @Inject
    public LazyProvider<BroadcastObservable> featureToggle;
    @Inject
    public LazyProvider<OverlayPermissionChecker> updateChecker;
    @Inject
    public LazyProvider<AppToastNotifier> navigationDrawer;
    @Inject
    public LazyProvider<PolicyEngine> policyEngine;
    @Inject
    public LazyProvider<RuntimeManager> runtimeManager;
    @Inject
    public LazyProvider<PermissionCache> appStateManager;
    @Inject
    public LazyProvider<PasswordResetService> installationIdentity;
    @Inject
    public LazyProvider<LocalFileServer> autoUpdateBanner;
    @Inject
    public LazyProvider<RootDetector> grade;
    @Inject
    public LazyProvider<FeatureDiscovery> featureDiscovery;
    @Inject
    public LazyProvider<AppVersionRepository> appVersionRepository;
    @Inject
    public LazyProvider<MigrationManager> migrationManager;
    @Inject
    public LazyProvider<ActivationStore> tileController;
    @Inject
    public LazyProvider<EventSource2> userAgent;
    /**
     * Injected as a plain instance, not a provider; registerChildren adds it as a child node.
     */
    @Inject
    public ModuleLoader moduleClassLoader;
    @Inject
    public LazyProvider<ComponentHealthMonitor> serviceDiscovery;
    /**
     * Like moduleClassLoader, a plain instance that registerChildren attaches as the second child.
     */
    @Inject
    public ConfigInjector jobScheduler;
    @Inject
    public LazyProvider<LocaleManager> role;
    @Inject
    public LazyProvider<PackageViewModel> packageViewModel;
    @Inject
    public LazyProvider<PackageInfoHelper> locationManager;
    @Inject
    public LazyProvider<ResetPinViewModel> loginManager;
    @Inject
    public LazyProvider<LanguageProvider> customResourceManager;
    @Inject
    public LazyProvider<FragmentRegistry> fragmentRegistry;
    @Inject
    public LazyProvider<ContactsProvider> languageManager;
    @Inject
    public LazyProvider<FragmentFactory> fragmentFactory;
    @Inject
    public LazyProvider<Audio> mediaRepository;
    @Inject
    public LazyProvider<PermissionChecker> permissions;
    @Inject
    public LazyProvider<SettingsFileManager> splitInstallManager;
    @Inject
    public LazyProvider<SystemSettingsChecker> navigationCommands;
    @Inject
    public LazyProvider<EventSource> thirdPartyConfigLoader;
    @Inject
    public LazyProvider<NavigationController> navigationController;
    @Inject
    public LazyProvider<PermissionMonitor> sslContextFactory;
    @Inject
    public LazyProvider<DisplayHelper> feedback;
    @Inject
    public LazyProvider<TelemetryRulesManager> filterListRepositoryGateway;
    @Inject
    public LazyProvider<AllFilesAccessPermission> screen;
    @Inject
    public LazyProvider<UsageStatsAccessChecker> warningDialog;
    @Inject
    public LazyProvider<ScreenStateMonitor> permissionFlow;
    @Inject
    public LazyProvider<StateEventBus> permissionObserver;
    @Inject
    public LazyProvider<AccessibilityStatus> accessibilityService;
    @Inject
    public LazyProvider<ScreenStateChecker> simPermission;
    @Inject
    public LazyProvider<PermissionLauncher> permissionLauncher;
    @Inject
    public LazyProvider<WifiConnectionViewModel> productLoader;
    @Inject
    public LazyProvider<ConnectivityMonitor> simStateObserver;
    @Inject
    public LazyProvider<LicenseManager> featureManager;
    @Inject
    public LazyProvider<AuthSource> resourcePermissions;
    @Inject
    public LazyProvider<NetworkStateProvider> sessionManager;
    @Inject
    public LazyProvider<ActivityLogManager> userManager;
    @Inject
    public LazyProvider<ItemNotifier> versionInfo;
    @Inject
    public LazyProvider<CompressedFileUploader> antiTamper;










    // Members of the hub that AppComponent injects besides those above.
    @Inject
    public LazyProvider<UsageDataSettings> usageDataSettings;
    @Inject
    public LazyProvider<DeviceSecurityChecker> deviceSecurityChecker;
    @Inject
    public LazyProvider<ActivityNavigator> activityLauncher;
    @Inject
    public LazyProvider<InstalledAppsProvider> accessibilityChecker;
    @Inject
    public LazyProvider<RunningProcessMonitor> runningProcessMonitor;
    @Inject
    public LazyProvider<WifiNetworkInfo> networkStateMonitor;
    @Inject
    public LazyProvider<PermissionAnswerListener> foregroundAppSource;
    @Inject
    public LazyProvider<AnalyticsManager> initializationState;
    /**
     * Declared with its fully qualified name, and registered with the same class literal in
     * registerProviders.
     */
    @Inject
    public LazyProvider<com.quanorix.commoncore.core.CoreServiceLifecycle> coreServiceLifecycle;
    @Inject
    public LazyProvider<OverlayPermissionState> overlayPermissionState;
    /**
     * appStateSettings and onboardingSettings share the OnboardingSettings type; registerProviders
     * binds that class to appStateSettings only.
     */
    @Inject
    public LazyProvider<OnboardingSettings> appStateSettings;
    @Inject
    public LazyProvider<OnboardingSettings> onboardingSettings;
    @Inject
    public LazyProvider<ProtectionStatusRefresher> protectionStatusRefresher;
    @Inject
    public LazyProvider<FingerprintAuthenticator> fingerprintAuthenticator;
    @Inject
    public LazyProvider<LicenseRepository> pinStore;
    @Inject
    public LazyProvider<SecurityRuleRepository> updateManager;
    @Inject
    public LazyProvider<ReportGenerator> reportGenerator;
    @Inject
    public LazyProvider<DeviceLockChecker> deviceLockChecker;
    // End of the members AppComponent injects.

    @Inject
    public ServiceRegistry() {
    }

    /**
     * Each call keys a provider by the class object of its service type, so a lookup by
     * ResetPinViewModel.class, for example, gets the provider in loginManager. Every provider
     * field in the class is bound exactly once here except onboardingSettings. Adding a service
     * means declaring an injected field and a matching call here; a field without a call is
     * injected but not bound by this method.
     */
    @Override
    public void registerProviders() {
        registerProvider(PackageViewModel.class, packageViewModel);
        registerProvider(ResetPinViewModel.class, loginManager);
        registerProvider(FragmentRegistry.class, fragmentRegistry);
        // FragmentFactory is the AndroidX class, so this binding is keyed on the library type
        // rather than an app class.
        registerProvider(FragmentFactory.class, fragmentFactory);
        registerProvider(PermissionChecker.class, permissions);
        registerProvider(SystemSettingsChecker.class, navigationCommands);
        registerProvider(NavigationController.class, navigationController);
        registerProvider(DisplayHelper.class, feedback);
        registerProvider(AllFilesAccessPermission.class, screen);
        registerProvider(UsageStatsAccessChecker.class, warningDialog);
        registerProvider(ScreenStateMonitor.class, permissionFlow);
        registerProvider(StateEventBus.class, permissionObserver);
        registerProvider(AccessibilityStatus.class, accessibilityService);
        registerProvider(ScreenStateChecker.class, simPermission);
        registerProvider(PermissionLauncher.class, permissionLauncher);
        registerProvider(WifiConnectionViewModel.class, productLoader);
        registerProvider(ConnectivityMonitor.class, simStateObserver);
        registerProvider(LicenseManager.class, featureManager);
        registerProvider(AuthSource.class, resourcePermissions);
        registerProvider(NetworkStateProvider.class, sessionManager);
        registerProvider(ActivityLogManager.class, userManager);
        registerProvider(ItemNotifier.class, versionInfo);
        registerProvider(CompressedFileUploader.class, antiTamper);
        // Storage lookups: StorageVolumeLocator, ExternalStorageResolver and StoragePaths each map
        // to their own field. StoragePaths is the injectable class whose constructor takes the
        // application context.
        registerProvider(StorageVolumeLocator.class, buildConfig);
        registerProvider(ExternalStorageResolver.class, environment);
        registerProvider(StoragePaths.class, filePathResolver);
        // SimInfoProvider, like Audio and ContactsProvider further down, is imported from the
        // common core androidapi package rather than defined beside this class.
        registerProvider(SimInfoProvider.class, telephonyManager);
        registerProvider(DeviceInfo2.class, packageManager);
        registerProvider(ForegroundServiceController.class, notificationHelper);
        registerProvider(AccessibilityServiceManager.class, accessibilityHelper);
        registerProvider(InstalledBrowserProvider.class, clipboardManager);
        registerProvider(ModuleRegistry.class, resourceManager);
        registerProvider(TimeProvider.class, timeSource);
        registerProvider(CountryCodeProvider.class, connectivityManager);
        registerProvider(HeartbeatTimestampStore.class, versionControl);
        registerProvider(StartupGate.class, preloadManager);
        registerProvider(BroadcastObservable.class, featureToggle);
        registerProvider(OverlayPermissionChecker.class, updateChecker);
        registerProvider(AppToastNotifier.class, navigationDrawer);
        registerProvider(PolicyEngine.class, policyEngine);
        registerProvider(RuntimeManager.class, runtimeManager);
        registerProvider(PermissionCache.class, appStateManager);
        registerProvider(PasswordResetService.class, installationIdentity);
        registerProvider(LocalFileServer.class, autoUpdateBanner);
        registerProvider(RootDetector.class, grade);
        registerProvider(FeatureDiscovery.class, featureDiscovery);
        registerProvider(AppVersionRepository.class, appVersionRepository);
        registerProvider(MigrationManager.class, migrationManager);
        registerProvider(ActivationStore.class, tileController);
        registerProvider(ComponentHealthMonitor.class, serviceDiscovery);
        // EventSource2 and EventSource are distinct class keys, bound to userAgent and
        // thirdPartyConfigLoader respectively; swapping them would hand lookups the other source.
        registerProvider(EventSource2.class, userAgent);
        registerProvider(LocaleManager.class, role);
        registerProvider(PackageInfoHelper.class, locationManager);
        registerProvider(LanguageProvider.class, customResourceManager);
        registerProvider(ContactsProvider.class, languageManager);
        registerProvider(Audio.class, mediaRepository);
        registerProvider(SettingsFileManager.class, splitInstallManager);
        registerProvider(EventSource.class, thirdPartyConfigLoader);
        registerProvider(PermissionMonitor.class, sslContextFactory);
        registerProvider(TelemetryRulesManager.class, filterListRepositoryGateway);
        // Providers of the members AppComponent injects besides those above.
        registerProvider(UsageDataSettings.class, usageDataSettings);
        // These bindings mirror the second field block one for one, except onboardingSettings,
        // whose type is already bound through appStateSettings.
        registerProvider(DeviceSecurityChecker.class, deviceSecurityChecker);
        registerProvider(ActivityNavigator.class, activityLauncher);
        registerProvider(InstalledAppsProvider.class, accessibilityChecker);
        registerProvider(RunningProcessMonitor.class, runningProcessMonitor);
        registerProvider(WifiNetworkInfo.class, networkStateMonitor);
        registerProvider(PermissionAnswerListener.class, foregroundAppSource);
        registerProvider(AnalyticsManager.class, initializationState);
        registerProvider(com.quanorix.commoncore.core.CoreServiceLifecycle.class, coreServiceLifecycle);
        registerProvider(OverlayPermissionState.class, overlayPermissionState);
        registerProvider(OnboardingSettings.class, appStateSettings);
        registerProvider(ProtectionStatusRefresher.class, protectionStatusRefresher);
        registerProvider(FingerprintAuthenticator.class, fingerprintAuthenticator);
        registerProvider(LicenseRepository.class, pinStore);
        registerProvider(SecurityRuleRepository.class, updateManager);
        registerProvider(ReportGenerator.class, reportGenerator);
        registerProvider(DeviceLockChecker.class, deviceLockChecker);
        // End of those providers.
    }

    /**
     * Attaches the two components injected as plain instances rather than providers; like
     * registerProviders, it relies on field injection having already run.
     */
    @Override
    public void registerChildren() {
        addChild(this.moduleClassLoader);
        addChild(this.jobScheduler);
    }
}
