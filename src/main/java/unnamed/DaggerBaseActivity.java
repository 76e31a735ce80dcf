/*
 * Activity base that answers each component lookup by passing itself to a LegacyExtensionsKt
 * helper. The names differ between the two sides: getComponent uses getSettingsComponent, while
 * getDependency uses getComponent. createManager supplies a StartupAnalyticsFlow bound to this
 * activity.
 */
package unnamed;

import android.content.Context;

public class DaggerBaseActivity extends BaseFragmentHost implements ComponentHolder2 {

    @Override
    public StateMachine createManager() {
        return new StartupAnalyticsFlow(this);
    }

    public ComponentHolder createInjector() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> key) {
        return LegacyExtensionsKt.getSettingsComponent(this, key);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getDependency(Class<T> key) {
        return LegacyExtensionsKt.getComponent(this, key);
    }

    public <T extends ObjectResolver> T getSingleton(Class<T> key) {
        return LegacyExtensionsKt.getRepository(this, key);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> key) {
        return LegacyExtensionsKt.getCallComponent(this, key);
    }
}
