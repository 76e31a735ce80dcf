/*
 * On init, registers the licensing and purchase handlers in the default bundle, lazily created
 * license and activation services, and the info and edit screens; super.init() runs first, its
 * result is ignored, and true is always returned.
 */
package unnamed;

public class ComponentRegistrar extends LegacyServiceHost implements ObjectResolver {
    @Override
    public boolean init() {
        super.init();
        createDefaultBundle().addComponents(LicenseStateHandler.class, LicenseCheckHandler.class, LicenseActivationHandler.class, LicenseActivationHandler2.class, PremiumActivationHandler2.class, LostSeatIdHandler.class, LicenseExpirationHandler.class, FrontendActivationHandler.class, PurchaseHandler.class, SubscriptionHandler.class).addLazyComponents(LicenseService.class, ActivationService.class);
        getService().setInfoScreen(LicenseInfoFragment.class);
        getService().setEditScreen(RegistrationAttributesEditPage.class);
        return true;
    }
}
