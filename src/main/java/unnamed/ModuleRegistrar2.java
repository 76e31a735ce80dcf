/*
 * On initialize, registers the activation feature's components and two handler classes with the
 * component registry. It then sets page routing to no default page and fixed activation and
 * registration pages, and always reports success.
 */
package unnamed;

public class ModuleRegistrar2 extends LegacyServiceHost {

    @Override
    public boolean initialize() {
        getComponentRegistry()
                .registerComponents(ActivationPresenter2.class,
                        LicenseCheckFeature.class,
                        ActivationComponent2.class,
                        LicenseActivationHandler2.class,
                        PremiumActivationHandler2.class,
                        LostSeatIdHandler.class,
                        OpenUrlCommandHandler.class)
                .registerHandlers(ActivationModule2.class, FrontendActivationHandler2.class);
        getPageRegistry().setDefaultPage(null);
        getPageRegistry().setActivationPage(LicenseActivationFragment.class);
        getPageRegistry().setRegistrationPage(RegistrationAttributesEditPage.class);
        return true;
    }

}
