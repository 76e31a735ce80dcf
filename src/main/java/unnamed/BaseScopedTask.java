/*
 * Abstract base for tasks that implement execute and reach their context, scope and injected
 * objects through LegacyExtensionsKt helpers. Each getter calls its own helper, whose name does
 * not match the getter's; for example, getService calls getRepository and getRepository calls
 * getComponent.
 */
package unnamed;

import android.content.Context;

public abstract class BaseScopedTask implements ComponentHolder2 {
    public abstract void execute();

    public ComponentHolder getScopeProvider() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getViewModel(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
