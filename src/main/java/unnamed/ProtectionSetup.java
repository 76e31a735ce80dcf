/*
 * Configures the application at startup. After the base setUp runs, it sets which activities host
 * pages, then registers GUI modules, core modules, services and receivers through chained
 * registrar calls. Registration is gated by remote feature flags, by the running SDK level and by
 * whether a feature is present, so the set of active modules varies per device.
 * createDeviceLockParams is handed to the registrar as a task provider.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import com.quanorix.ems.antitheft.newgui.devicelock.DeviceLockActivity;
import com.quanorix.ems.gui.EmsDialogActivity;
import com.quanorix.ems.gui.MainActivity;
import com.quanorix.ems2.core.broadcast.AdminReceiver;

import java.util.Collections;
import java.util.List;

public class ProtectionSetup extends ModuleSetup {

    /**
     * Builds device lock parameters that point at DeviceLockActivity; it is passed below as a
     * method reference, so the registrar decides when it runs.
     */
    public static DeviceLockModule2 createDeviceLockParams() {
        DeviceLockModule2 deviceLockParams =
                new DeviceLockModule2();
        deviceLockParams.setActivityClassName(
                DeviceLockActivity.class.getName()
        );
        return deviceLockParams;
    }

    /**
     * NewApi lint warnings are suppressed because the version-specific registrations are guarded
     * by runtime SDK_INT checks instead.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean setUp() {
        super.setUp();

        // Navigation targets are set before registration begins. MainActivity is the default and
        // main activity, EmsDialogActivity hosts pages, and each page fragment is created through
        // DefaultPageFragment's constructor.
        IntentLauncher.setDefaultActivity(MainActivity.class);
        PageNavigator.setMainActivityClass(MainActivity.class);
        PageNavigator.setPageActivityClass(EmsDialogActivity.class);
        PageNavigator.setFragmentProvider(DefaultPageFragment::new);

        // ProtectionStateController is registered only under the disabled ConstantProvider
        // registry, separately from the enabled registry used next.
        modules(
                ConstantProvider.disabled
        ).addGuiModules(
                ProtectionStateController.class
        );

        // The feature flags are read once at setup time; a flag that changes later does not add or
        // remove these modules until setUp runs again.
        ModuleRegistrar registrar = modules(
                ConstantProvider.enabled
        ).addGuiModules(
                AntivirusGuiModule.class, AntiTheftGuiModule.class, AntiPhishingGuiModule.class,
                LicenseGuiModule.class
        ).addGuiModulesIf(
                RemoteFeatureFlags.getInstance().extendedGuiEnabled,
                CallFilterGuiModule.class,
                AppLockGuiModule.class,
                SecurityAuditGuiModule.class,
                BankingProtectionGuiModule.class
        ).addCoreModules(LockScreenModule.class).addTaskProvider(
                ProtectionSetup::createDeviceLockParams
        ).addCoreModules(
                ScanCoreModule.class, UpdateCoreModule.class, NotificationCoreModule.class,
                LicenseCoreModule.class, NetworkCoreModule.class, ReportCoreModule.class, StatisticsCoreModule.class
        ).addCoreModulesIf(
                RemoteFeatureFlags.getInstance().extendedCoreEnabled,
                TelemetryCoreModule.class
        );

        int osVersion = Build.VERSION.SDK_INT;

        // Overlay handling is split by level: API 26 gets only OreoOverlayGuiModule, API 23 to 25
        // and 27 or higher get only OverlayGuiModule, and below 23 gets neither. Notification
        // channel setup is bound only from API 26, where the platform requires channels.
        registrar.addGuiModulesIf(
                osVersion >= 25,
                ShortcutGuiModule.class
        ).addGuiModulesIf(
                osVersion >= 23 && osVersion != 26,
                OverlayGuiModule.class
        ).addGuiModulesIf(
                osVersion == 26,
                OreoOverlayGuiModule.class
        ).addGuiModulesIf(
                osVersion >= 21,
                UsageAccessGuiModule.class
        ).addGuiModulesIf(
                osVersion >= 23,
                RuntimePermissionGuiModule.class, BatteryOptimizationGuiModule.class
        ).addGuiModulesIf(
                getSettingsComponent(AccessibilityFeature.class).isPresent(),
                AccessibilityGuiModule.class
        ).bindImplementationIf(
                osVersion >= 26,
                NotificationChannelSetup.class
        );

        // Services are bound on the services() registry rather than on the enabled or disabled
        // one, with MultiWindowService only from API 24.
        services().bindInstance(
                DeviceAdminService.class,
                new DeviceAdminService(AdminReceiver.class)
        ).bindService(
                ContextService.class,
                new ContextService(
                        new ContextView(getApplicationContext())
                )
        ).bindService(
                ItemRegistry2.class,
                new ItemRegistry2()
        ).bindService(
                NotificationClassRegistry2.class,
                new NotificationClassRegistry2()
        ).bindService(
                SettingsService.class,
                new SettingsService()
        ).bindService(
                StorageService.class,
                new StorageService()
        ).bindService(
                TimeService.class,
                new TimeService()
        ).bindServiceIf(
                osVersion >= 24,
                MultiWindowService.class,
                new MultiWindowService()
        ).addCoreModules(
                AntivirusCoreModule.class,
                AntiTheftCoreModule.class, AntiPhishingCoreModule.class,
                CallFilterCoreModule.class, AppLockCoreModule.class,
                CallLogCoreModule.class, SimGuardCoreModule.class,
                RemoteCommandCoreModule.class, RemoteLocateCoreModule.class,
                SecurityAuditCoreModule.class, BankingProtectionCoreModule.class,
                BackupCoreModule.class, EventLogCoreModule.class,
                ContactsCoreModule.class, HomeCoreModule.class,
                ScheduledScanCoreModule.class, AccountCoreModule.class,
                ActivationCoreModule.class, PurchaseCoreModule.class,
                ConnectivityCoreModule.class, ApplicationCoreModule.class
        ).addModules(
                FeatureGate3.class
        ).addCoreModulesIf(
                osVersion >= 23,
                BiometricPromptManager.class
        ).addCoreModulesIf(
                RemoteFeatureFlags.getInstance().extendedServicesEnabled,
                RootDetectionCoreModule.class
        ).addGuiModules(
                PermissionSettingsPresenter.class,
                StartupGuiModule.class,
                EventLogGuiModule.class, SystemEventsFeature.class,
                ExternalAppHandler.class,
                ActivationGuiModule.class, LockoutManager.class,
                BackupCommandHandler.class
        ).addReceivers(
                LockModule.class
        );

        // Biometric support is checked after all other registration, and the service is bound only
        // when the API level is 23 or above and BiometricService.isSupported reports true for the
        // environment.
        if (osVersion >= 23 && BiometricService.isSupported(getEnvironment())) {
            services().bindService(
                    BiometricService.class,
                    new BiometricService()
            );
        }
        // Setup always reports success; no path returns false.
        return true;
    }

    @Override
    public List<ChangeListener> getChangeListeners() {
        // Returns exactly one SetupChangeListener in an immutable list, so callers cannot add
        // listeners to it.
        return Collections.singletonList(
                new SetupChangeListener()
        );
    }
}
