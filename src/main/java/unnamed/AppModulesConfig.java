/*
 * Registers the app's default bundle of modules and features, sets the service's main and
 * attributes pages with no listener, and adds EnabledModule in a bundle created with
 * ConstantProvider.enabled. Initialization always reports success.
 */
package unnamed;

public class AppModulesConfig extends LegacyServiceHost {

	@Override
	public boolean initialize() {
		createDefaultBundle()
			.addModules(CoreModule.class, StartupModule.class,
				LicenseActivationHandler.class, LicenseActivationHandler2.class,
				LostSeatIdHandler.class, PremiumActivationHandler2.class, SimLockFeature.class,
				ServiceModule.class, OpenUrlCommandHandler.class)
			.addFeatures(CoreFeature.class, StartupFeature.class);

		getService().setListener(null);
		getService().setMainPage(MainPage.class);
		getService().setAttributesPage(RegistrationAttributesEditPage.class);

		createBundle(ConstantProvider.enabled).addModules(EnabledModule.class);

		return true;
	}
}
