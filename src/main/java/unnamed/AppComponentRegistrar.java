/*
 * Sets up the app's components: it registers seven presenter, feature and handler classes in a
 * default bundle, binds FrontendActivationContract to FrontendActivationHandler2, assigns the
 * service's pages and always reports success.
 */
package unnamed;

/**
 * Registers application components.
 */
@SuppressWarnings("unchecked")
public class AppComponentRegistrar extends LegacyServiceHost {
    @Override
    public boolean configure() {
        createDefaultBundle().register(
                ActivationPresenter2.class,
                LicenseCheckFeature.class,
                ScanStatusPresenter.class,
                LicenseActivationHandler2.class,
                PremiumActivationHandler2.class,
                LostSeatIdHandler.class,
                OpenUrlCommandHandler.class
        ).bind(FrontendActivationContract.class, FrontendActivationHandler2.class);

        // The default page is set to null, while the activation and registration pages get
        // concrete page classes.
        getService().setDefaultPage(null);
        getService().setActivationPage(LicenseActivationFragment4.class);
        getService().setRegistrationPage(RegistrationAttributesEditPage.class);

        return true;
    }
}
