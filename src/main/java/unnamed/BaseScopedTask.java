package unnamed;

import android.content.Context;

/**
 * Subclasses supply execute; the lookups delegate to the shared extension helpers.
 */
public abstract class BaseScopedTask implements ComponentHolder2 {
    public abstract void execute();

    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public ObjectResolver getViewModel(Class type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public ObjectResolver getRepository(Class type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public ObjectResolver getService(Class type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public ObjectResolver getFactory(Class type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
