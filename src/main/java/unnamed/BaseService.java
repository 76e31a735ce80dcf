package unnamed;

import android.content.Context;

/**
 * Legacy service: runs from its creation until {@link #release()}; reaches the other components
 * through {@link LegacyExtensionsKt}.
 */
@Deprecated
public abstract class BaseService implements ComponentHolder2, ObjectResolver {

    public volatile boolean running = true;

    public boolean isRunning() {
        return running;
    }

    public void release() {
        running = false;
    }

    /**
     * Clears what the service holds; it keeps running.
     */
    public void reset() {
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
