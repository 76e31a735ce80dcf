package unnamed;

import android.content.Context;

/**
 * Forwards each dependency lookup to the matching LegacyExtensionsKt helper for this context.
 */
public class InjectableContextBase extends StateContext implements ComponentHolder2 {

	public ComponentHolder getDependencies() {
	    return LegacyExtensionsKt.getEnvironment(this);
	}

	public ObjectResolver getInstance(Class query) {
	    return LegacyExtensionsKt.getSettingsComponent(this, query);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	@Override
	public BaseStateMachine createManager() {
		// Creates a new ActivationFlowConfig bound to this context on each call.
		return new ActivationFlowConfig(this);
	}

	public ObjectResolver getFactory(Class value) {
	    return LegacyExtensionsKt.getComponent(this, value);
	}

	public ObjectResolver getProvider(Class query) {
	    return LegacyExtensionsKt.getRepository(this, query);
	}

	public ObjectResolver getLazy(Class assertion) {
	    return LegacyExtensionsKt.getCallComponent(this, assertion);
	}
}
