package unnamed;

import android.content.Context;

/**
 * Routes every component lookup and the application context through ComponentHolder2Defaults, and
 * uses StartupAnalyticsFlow as its manager.
 */
public class DaggerBaseActivity extends BaseFragmentHost implements ComponentHolder2 {

    @Override
    public StateMachine createManager() {
        return new StartupAnalyticsFlow(this);
    }

    @Override
    public ComponentHolder createInjector() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public ObjectResolver getComponent(Class key) {
        return LegacyExtensionsKt.getSettingsComponent(this, key);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public ObjectResolver getDependency(Class key) {
        return LegacyExtensionsKt.getComponent(this, key);
    }

    @Override
    public ObjectResolver getSingleton(Class key) {
        return LegacyExtensionsKt.getRepository(this, key);
    }

    @Override
    public ObjectResolver getFactory(Class key) {
        return LegacyExtensionsKt.getCallComponent(this, key);
    }
}
