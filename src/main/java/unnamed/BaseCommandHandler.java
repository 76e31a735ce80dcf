/*
 * Holds empty command-handler methods whose annotations tie each one to a key declared in
 * PurchaseSettings or EventType. Lookup methods pass this object to LegacyExtensionsKt functions
 * to resolve settings components, components, repositories, call components, the Android context
 * and the environment. The typed getters for ApkScanTask and CacheStore both go through
 * getSettingsComponent, so they resolve the same way as any other settings lookup.
 */
package unnamed;

import android.content.Context;

import com.quanorix.framework.commands.AbstractHandler;
import com.quanorix.framework.commands.Handler;

/**
 * Base implementation of command handler.
 */
public class BaseCommandHandler implements ModuleComponent, ComponentHolder2 {

    /**
     * The body does nothing; only the annotations carry the declaring class and key for this
     * method.
     */
    @AbstractHandler
    @Handler(declaredIn = PurchaseSettings.class, key = "${281}")
    public void handleCommand1() {

    }

    public ApkScanTask getPrimaryComponent() {
        return getSettingsComponent(ApkScanTask.class);
    }

    public CacheStore getSecondaryComponent() {
        return getSettingsComponent(CacheStore.class);
    }

    @AbstractHandler
    @Handler(declaredIn = PurchaseSettings.class, key = "${278}")
    public void handleCommand2() {

    }

    public boolean isFeatureEnabled() {
        // Reads the FEATURE_ENABLED entry through ItemStoreUtils on every call, with no caching
        // here.
        return ItemStoreUtils.get(ConfigurationKey.FEATURE_ENABLED);
    }

    public ComponentHolder getLifecycleScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @AbstractHandler
    @Handler(declaredIn = EventType.class, key = "${1486}")
    public void handleCommand3() {

    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @AbstractHandler
    @Handler(declaredIn = PurchaseSettings.class, key = "${279}")
    @Deprecated
    public void handleCommand4() {

    }

    @AbstractHandler
    @Handler(declaredIn = PurchaseSettings.class, key = "${280}")
    @Deprecated
    public void handleCommand5() {

    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
