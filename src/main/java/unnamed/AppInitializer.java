/*
 * Configures the module at startup. It registers the activation, license, settings and
 * URL-handling classes in the default bundle, with ActivationListener and AccountComponent
 * registered as deferred, and puts GroupComponent in the SECONDARY bundle. It then clears the
 * default page and sets the purchase and registration pages on the service.
 */
package unnamed;

public class AppInitializer extends BaseModule {
    @Override
    public boolean configure() {
        createDefaultBundle()
            .register(
                ActivationComponent.class,
                LicenseComponent.class,
                LicenseActivationHandler.class,
                LicenseActivationHandler2.class,
                LostSeatIdHandler.class,
                PremiumActivationHandler2.class,
                DefaultSettingsFragment.class,
                OpenUrlCommandHandler.class
            ).registerDeferred(ActivationListener.class, AccountComponent.class);

        createBundle(ModuleGroup.SECONDARY).register(GroupComponent.class);

        getService().setDefaultPage(null);
        getService().setPurchasePage(BuyOnlinePage.class);
        getService().setRegistrationPage(RegistrationAttributesEditPage.class);


        return true;
    }
}
