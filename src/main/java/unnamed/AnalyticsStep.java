package unnamed;

import android.content.Context;

import androidx.annotation.CallSuper;

public class AnalyticsStep extends BaseNavigationFragment implements ComponentHolder2 {

    public boolean initialized = false;

    @CallSuper
    @Override
    public void onPageShown() {
        if (!initialized) {
            initialized = true;
            Analytics.logWizardStep(getNavigator().getClass(), getClass());
        }
    }

    @Override
    public ComponentHolder getComponentHolder() {
        // All component lookups below delegate to LegacyExtensionsKt with this fragment.
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public ObjectResolver findComponent(Class aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public ObjectResolver resolveComponent(Class aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    public ObjectResolver resolveParentComponent(Class aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    public ObjectResolver resolveAppComponent(Class aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }
}
