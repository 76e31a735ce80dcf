package unnamed;

import android.content.Context;

/**
 * Forwards each dependency lookup to the matching LegacyExtensionsKt helper for this context.
 */
public class InjectableContextBase extends StateContext implements ComponentHolder2 {

	@Override
	public ComponentHolder getDependencies() {
		return LegacyExtensionsKt.getEnvironment(this);
	}

	@Override
	public ObjectResolver getInstance(Class query) {
		return LegacyExtensionsKt.getSettingsComponent(this, query);
	}

	@Override
	public Context getApplicationContext() {
		return LegacyExtensionsKt.getContext(this);
	}

	@Override
	public BaseStateMachine createPresenter() {
		// Creates a new ActivationFlowConfig bound to this context on each call.
		return new ActivationFlowConfig(this);
	}

	@Override
	public ObjectResolver getFactory(Class value) {
		return LegacyExtensionsKt.getComponent(this, value);
	}

	@Override
	public ObjectResolver getProvider(Class query) {
		return LegacyExtensionsKt.getRepository(this, query);
	}

	@Override
	public ObjectResolver getLazy(Class assertion) {
		return LegacyExtensionsKt.getCallComponent(this, assertion);
	}
}
