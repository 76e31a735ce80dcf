/*
 * Registers the core and application feature modules and the command handlers on the default
 * bundle. It then sets the service's license activation and registration attribute pages, leaves
 * the home page null, and reports success every time.
 */
package unnamed;

/**
 * Class initializes core and application modules
 */
public class AppModuleInitializer extends LegacyServiceHost {
    @Override
    public boolean initialize() {

        // Modules and command handlers are registered on the bundle before any page is set on the
        // service.
        createDefaultBundle()
                .registerModules(
                        CoreFeatureModule.class,
                        ApplicationFeatureModule.class,
                        DeviceIdNotificationFeature.class,
                        LicenseActivationHandler2.class,
                        PremiumActivationHandler2.class,
                        LostSeatIdHandler.class,
                        LinkOpenHandler.class
                )
                .registerCommandHandlers(
                        NavigationCommandHandler.class,
                        AppCommandHandler.class,
                        CoreCommandHandler.class
                );

        // Home
        getService().setHomePage(null);

        //license activation
        getService().setLicenseActivationPage(LicenseActivationFragment2.class);

        // registration attributes
        getService().setRegistrationAttributesPage(RegistrationAttributesEditPage.class);

        return true;
    }
}
