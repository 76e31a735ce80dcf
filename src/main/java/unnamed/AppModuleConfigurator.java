/*
 * Registers the app's modules: nine go into the default bundle and two more are added to it as
 * deferred, the activation UI module goes into a bundle created with ConstantProvider.enabled, and
 * one regular page and one startup page are added to the service. It always returns true.
 */
package unnamed;

public class AppModuleConfigurator extends LegacyServiceHost {
    @Override
    public boolean configure() {
        createDefaultBundle()
                .addModules(SeatManagementModule.class,
                    LicenseCheckModule.class,
                    ActivationModule.class,
                    LicenseActivationHandler2.class,
                    LostSeatIdHandler.class,
                    LicenseConfigModule.class,
                    SimLockFeature.class,
                    DefaultDispatcherRepository.class,
                    ExternalLinkCommands.class)
                .addDeferredModules(SeatStatusModule.class, AccountModule.class);
        createBundle(ConstantProvider.enabled).addModules(ActivationUiModule.class);
        getService().addPage(PartnerLicenseFragment.class);
        getService().addStartupPage(RegistrationAttributesEditPage.class);
        return true;
    }
}
