/*
 * A navigation step that logs one analytics entry the first time its page is shown, keyed by its
 * navigator's class and its own class. Every environment, context and component lookup is passed
 * to a LegacyExtensionsKt helper, with the fragment itself as the receiver.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.CallSuper;

public class AnalyticsStep extends BaseNavigationFragment implements ComponentHolder2 {

    public boolean initialized = false;

    @CallSuper
    @Override
    public void onPageShown() {
        // The public initialized flag means only the first onPageShown call on this instance logs.
        // Subclasses that override onPageShown must call super, or the step is never logged.
        if (!initialized) {
            initialized = true;
            Analytics.logWizardStep(getNavigator().getClass(), getClass());
        }
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> aClass) {
        // The name findComponent does not match the helper it calls; the lookup goes through
        // getSettingsComponent.
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }
}
