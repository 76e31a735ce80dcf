/*
 * Base class whose lookups all go through LegacyExtensionsKt. Each resolve or find method passes
 * itself and the wanted class to a different accessor there, and the application context and
 * component provider come from the same place.
 */
package unnamed;

import android.content.Context;

public class BaseComponentActivity extends ResourceHolder implements ComponentHolder2, ObjectResolver {

    /**
     * View models that implement LegacyContract register themselves with the main component when
     * created; they are unregistered here, after super.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (this instanceof LegacyContract) {
            getMainComponent().unregister((LegacyContract) this);
        }
    }

    /**
     * Final, so every subclass reaches the same ApkScanTask through findComponent; onCleared
     * relies on it to unregister.
     */
    public final ApkScanTask getMainComponent() {
        return (ApkScanTask) findComponent(ApkScanTask.class);
    }

    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T resolveComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T resolveParentComponent(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T resolveAppComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
