/*
 * Extends the base service startup by registering activation and licensing modules, running a
 * second LegacyServiceHost loaded reflectively by class name, starting PurchaseManager and
 * installing the license configuration; it reports success whatever super.initialize() returned.
 */
package unnamed;

public class AppInitializer2 extends LegacyServiceHost {

	@Override
	public boolean initialize() {
		super.initialize();
		getModuleRegistry()
				.register(ActivationPresenter2.class, LicenseCheckFeature.class,
						ComponentConfig.class, LicenseActivationHandler2.class, PremiumActivationHandler2.class, ActivationSupportModule.class,
						LostSeatIdHandler.class)
				.registerSecondary(FrontendActivationModule.class, FrontendActivationHandler2.class);

		ReflectionUtils.instantiateByName(LegacyServiceHost.class, "com.quanorix.commoncore.core.initializers.AmazonModulesInitializer").initialize();
		getServices().start(PurchaseManager.class);

		getServices().setup(new ConfigHolder.Builder().withConfig(LicenseDocs.licenseFile).build());

		return true;
	}
}
