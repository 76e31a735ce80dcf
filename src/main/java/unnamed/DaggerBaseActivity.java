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

    public ObjectResolver getDependency(Class key) {
        return LegacyExtensionsKt.getComponent(this, key);
    }

    public ObjectResolver getSingleton(Class key) {
        return LegacyExtensionsKt.getRepository(this, key);
    }

    public ObjectResolver getFactory(Class key) {
        return LegacyExtensionsKt.getCallComponent(this, key);
    }
}
