/*
 * Registers this module's parts with the host when onRegister runs: a default bundle of components
 * plus extra components, then a second bundle of command handlers, one fragment and one page, and
 * finally returns true.
 */
package unnamed;

public class BrowserModule extends LegacyServiceHost {

    @Override
    public boolean onRegister() {

        createDefaultBundle().addComponents(
                ActivationPresenter2.class,
                LicenseCheckFeature.class,
                CoreFeature.class,
                LicenseActivationHandler2.class,
                LostSeatIdHandler.class,
                CoreController.class,
                SimLockFeature.class,
                DefaultDispatcherRepository.class,
                ExternalLinkCommands.class)
                .addExtraComponents(
                        CoreCommandHandler.class,
                        FrontendActivationHandler2.class
                );

        // This bundle is created with ConstantProvider.enabled, unlike the default bundle above.
        createBundle(ConstantProvider.enabled).addComponents(CommandHandlers.class);

        getService().registerFragment(BrandedFooterFragment.class);

        getService().registerPage(RegistrationAttributesEditPage.class);

        return true;
    }
}
