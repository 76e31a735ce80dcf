/*
 * Extends the parent's module registration with SubscriptionHistory and UserSamplesViewModel,
 * registered after the parent's modules.
 */
package unnamed;

public class ModuleRegistrationPage extends AnalyticsInitializer
{
	@Override
	public void registerModules()
	{
		super.registerModules();

		getRegistry().registerModule(SubscriptionHistory.class);
		getRegistry().registerModule(UserSamplesViewModel.class);
	}
}
