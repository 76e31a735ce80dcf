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
        return ComponentHolder2Defaults.getEnvironment(this);
    }

    @Override
    public ObjectResolver getComponent(Class key) {
        return ComponentHolder2Defaults.getSettingsComponent(this, key);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentHolder2Defaults.getContext(this);
    }

    @Override
    public ObjectResolver getDependency(Class key) {
        return ComponentHolder2Defaults.getComponent(this, key);
    }

    @Override
    public ObjectResolver getSingleton(Class key) {
        return ComponentHolder2Defaults.getRepository(this, key);
    }

    @Override
    public ObjectResolver getFactory(Class key) {
        return ComponentHolder2Defaults.getCallComponent(this, key);
    }
}
