/*
 * Provider that builds a new ServiceInstance on every get() from the application context and
 * configuration providers.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 implements Provider3 {

	public final Provider3<Context> applicationContextProvider;
	public final Provider3<ProbabilityTable> configProvider;


	public ServiceFactory3(Provider3<Context> applicationContext, Provider3<ProbabilityTable> config) {
		applicationContextProvider = applicationContext;
		configProvider = config;
	}

	@Override
	public final Object get() {
		// The context provider is cast to ContextProvider, so passing any other Provider3
		// implementation fails here with ClassCastException.
		return new ServiceInstance(((ContextProvider) applicationContextProvider).get(), configProvider.get());
	}
}
