/*
 * Singleton that receives its dependencies by field injection and hands them to a ComponentNode
 * registry. registerInstances adds the five eagerly injected objects as ready instances, while
 * registerProviders maps sixteen classes to dagger Lazy wrappers, so those objects are only
 * created when first requested. The fields are set only after injection, so both registration
 * methods rely on injection having run first.
 */
package unnamed;

import dagger.Lazy;
import com.quanorix.commoncore.androidapi.DeviceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InjectedBindings extends ComponentNode {
    /**
     * Eagerly injected; this and the next four fields are passed to registerInstance.
     */
    @Inject
    public ServiceRegistry activationHelper;
    @Inject public AntivirusFacade gateway;
    @Inject public NativeApiBindings storage;
    @Inject public TelekomOperatorChecker appSettings;
    @Inject public CallFilterStatus deviceInfo;
    /**
     * A Lazy defers creating its object until get is called; each Lazy field is passed to
     * registerProvider with a class key.
     */
    @Inject
    public Lazy<ConfigLoader> licenseProvider;
    @Inject
    public Lazy<AppSettings2> ussdProvider;
    @Inject
    public Lazy<LicenseStateSource> licenseStateProvider;
    @Inject
    public Lazy<ManageStoragePermissionFeature> subscriptionProvider;
    @Inject
    public Lazy<AppLaunchController> premiumProvider;
    @Inject
    public Lazy<BankingLicenseGuard> billingProvider;
    @Inject
    public Lazy<BankingProtectionNotifier> trialProvider;
    @Inject
    public Lazy<ScanRiskEvaluator> sessionProvider;
    @Inject
    public Lazy<ProtectedPackageList> featureProvider;
    @Inject
    public Lazy<DeviceInfo> androidApiProvider;
    @Inject
    public Lazy<StatisticsRepository> userProvider;
    @Inject
    public Lazy<SecurityStatusRepository> subscriptionStateProvider;
    @Inject
    public Lazy<ItemRepository> notificationProvider;
    @Inject
    public Lazy<CounterStore> settingsProvider;
    @Inject
    public Lazy<WelcomeSettings> alertProvider;
    @Inject
    public Lazy<NotificationAccessPageRegistrar> rulesProvider;

    /**
     * Empty constructor marked for injection; dagger fills the fields after construction.
     */
    @Inject
    public InjectedBindings() {
    }

    @Override
    public void registerInstances() {
        // These five are registered as ready instances, while the Lazy fields below are
        // registered as providers keyed by class.
        this.registerInstance(activationHelper);
        this.registerInstance(gateway);
        this.registerInstance(storage);
        this.registerInstance(appSettings);
        this.registerInstance(deviceInfo);
    }

    @Override
    public void registerProviders() {
        // Each class key matches the type argument of the Lazy passed with it, so a lookup by that
        // class reaches the right provider.
        this.registerProvider(ConfigLoader.class, licenseProvider);
        this.registerProvider(AppSettings2.class, ussdProvider);
        this.registerProvider(LicenseStateSource.class, licenseStateProvider);
        this.registerProvider(ManageStoragePermissionFeature.class, subscriptionProvider);
        this.registerProvider(ScanRiskEvaluator.class, sessionProvider);
        this.registerProvider(BankingProtectionNotifier.class, trialProvider);
        this.registerProvider(ProtectedPackageList.class, featureProvider);
        this.registerProvider(BankingLicenseGuard.class, billingProvider);
        this.registerProvider(AppLaunchController.class, premiumProvider);
        this.registerProvider(StatisticsRepository.class, userProvider);
        this.registerProvider(SecurityStatusRepository.class, subscriptionStateProvider);
        this.registerProvider(CounterStore.class, settingsProvider);
        this.registerProvider(NotificationAccessPageRegistrar.class, rulesProvider);
        this.registerProvider(WelcomeSettings.class, alertProvider);
        this.registerProvider(DeviceInfo.class, androidApiProvider);
        this.registerProvider(ItemRepository.class, notificationProvider);
    }
}
