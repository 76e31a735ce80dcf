/*
 * Registers this module's components and services with the host when configure is called, and
 * always reports success.
 */
package unnamed;

/**
 * Configuration of the module.
 */
public class ModuleConfiguration extends LegacyServiceHost {

    /**
     * Configures the module by registering its components and services.
     *
     * @return true
     */
    @Override
    public boolean configure() {
        // The default bundle takes the listed components together with two services.
        createDefaultBundle()
            .addComponents(
                ModuleComponent.class,
                ScanRequestFragment.class,
                DeviceInfoProvider.class,
                LicenseActivationHandler2.class,
                PremiumActivationHandler2.class,
                LostSeatIdHandler.class,
                ExternalLinkCommands.class
            )
            .addServices(
                ModuleService.class,
                ModuleController.class
            );

        // A second bundle, created with ConstantProvider.enabled, holds OptionalComponent apart
        // from the default set.
        createBundle(ConstantProvider.enabled)
            .addComponents(
                OptionalComponent.class
            );

        // ActivationPageFragment is registered directly on the service rather than through a
        // bundle.
        getService().register(ActivationPageFragment.class);

        return true;
    }
}
