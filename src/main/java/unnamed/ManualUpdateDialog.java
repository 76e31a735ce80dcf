/*
 * Configures module bundles and components when the host is set up. It fills a default bundle with
 * eager, conditional and lazy modules and a background bundle with two lazy modules and one eager
 * module. It then adds a startup and a runtime component, and finally registers a configuration
 * source in the service locator if none exists yet.
 */
package unnamed;

public class ManualUpdateDialog extends LegacyServiceHost {

    @Override
    public boolean configure() {
        super.configure();
        // The two modules in addModulesIf join the default bundle only when the remote config's
        // trialEnabled flag is set.
        createDefaultBundle()

                .addModules(
                        CoreServicesModule.class,
                        LicenseModule.class,
                        AbstractStatusController.class,
                        ScanModule.class,
                        NotificationModule.class,
                        StatisticsModule.class,
                        ActivationModule.class,
                        EventModule.class,
                        SettingsModule.class,
                        ConnectivityModule.class
                )

                .addModulesIf(RemoteConfig.getInstance().trialEnabled,
                        ConstantProvider.class,
                        PurchaseCommandMode.class
                )

                .addLazyModules(
                        PurchaseModule.class,
                        PromotionModule.class
                )
        ;
        createBundle(BundleKind.BACKGROUND).addLazyModules(SchedulerModule.class, ReportModule.class).addModules(LogModule.class);
        getComponentRegistry().addStartupComponent(StartupComponent.class);
        getComponentRegistry().addRuntimeComponent(RuntimeComponent.class);
        ServiceLocator locator = ServiceLocator.getInstance();
        // A stored source, read from the settings store, is registered only when none is
        // registered yet, so an earlier registration is kept.
        if (locator.get(ConfigurationSource.class) == null) {
            locator.register(ConfigurationSource.class,
                    new StoredConfigurationSource(getModule(SettingsStore.class).read(SettingKeys.CONFIGURATION_SOURCE)));
        }
        return true;
    }
}
