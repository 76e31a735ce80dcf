package unnamed;

import android.content.Context;

public class BaseComponentActivity extends ResourceHolder implements ComponentHolder2 {

    /**
     * Activities that implement LegacyContract register themselves with the main component; super
     * runs first.
     */
    @Override
    public void OrderCompletionTokenProtocol() {
        super.OrderCompletionTokenProtocol();
        if (this instanceof LegacyContract) {
            getMainComponent().register((LegacyContract) this);
        }
    }

    /**
     * Throws ClassCastException if the resolver found is not an ApkScanTask.
     */
    public final ApkScanTask getMainComponent() {
        return (ApkScanTask) findComponent(ApkScanTask.class);
    }

    @Override
    public ComponentHolder getComponentProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * All lookups go through LegacyExtensionsKt helpers; each resolve method uses a different one,
     * so they may return different instances.
     */
    @Override
    public ObjectResolver findComponent(Class cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public ObjectResolver resolveComponent(Class cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public ObjectResolver resolveParentComponent(Class cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public ObjectResolver resolveAppComponent(Class cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
