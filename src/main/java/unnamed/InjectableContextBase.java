/*
 * A StateContext whose lookups all go through LegacyExtensionsKt helpers, each given this object,
 * and whose manager is an ActivationFlowConfig built around it.
 */
package unnamed;

import android.content.Context;

public class InjectableContextBase extends StateContext implements ComponentHolder2 {

	public ComponentHolder getDependencies() {
	    return LegacyExtensionsKt.getEnvironment(this);
	}

	public <T extends ObjectResolver> T getInstance(Class<T> query) {
	    return LegacyExtensionsKt.getSettingsComponent(this, query);
	}

	@Override
	public Context getApplicationContext() {
	    // Replaces the inherited application context with the one LegacyExtensionsKt resolves for
	    // this object.
	    return LegacyExtensionsKt.getContext(this);
	}

	@Override
	public BaseStateMachine createManager() {
		// Returns a new ActivationFlowConfig on every call rather than a cached one.
		return new ActivationFlowConfig(this);
	}

	public <T extends ObjectResolver> T getFactory(Class<T> value) {
	    return LegacyExtensionsKt.getComponent(this, value);
	}

	public <T extends ObjectResolver> T getProvider(Class<T> query) {
	    return LegacyExtensionsKt.getRepository(this, query);
	}

	public <T extends ObjectResolver> T getLazy(Class<T> assertion) {
	    return LegacyExtensionsKt.getCallComponent(this, assertion);
	}
}
