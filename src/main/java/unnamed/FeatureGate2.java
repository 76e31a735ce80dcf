/*
 * Decides whether a feature may be used from two optional boolean settings in CacheStore, treating
 * an unset key as allowed. isAccessAllowed checks the permission key, and isSettingAllowed checks
 * the key returned by getSettingKey, which subclasses can override. Component and context lookups
 * all delegate to LegacyExtensionsKt, and stop does nothing.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class FeatureGate2 implements ComponentHolder2, Stoppable, ObjectResolver {

    public boolean isPermissionEnabled() {
        return getSettingsComponent(CacheStore.class).get(LegacySettingKeys.PERMISSION_ENABLED).booleanValue();
    }

    public boolean isPermissionSet() {
        return getSettingsComponent(CacheStore.class).contains(LegacySettingKeys.PERMISSION_ENABLED);
    }

    public boolean isSettingEnabled() {
        return getSettingsComponent(CacheStore.class).get(getSettingKey()).booleanValue();
    }

    /**
     * Overriding this changes which key isSettingEnabled and isSettingSet read.
     */
    public ConfigSetting<Boolean> getSettingKey() {
        return ConfigurationKey.FEATURE_ENABLED;
    }

    public boolean isSettingSet() {
        return getSettingsComponent(CacheStore.class).contains(getSettingKey());
    }

    /**
     * An unset permission allows access; set true allows it, and set false denies it.
     */
    public boolean isAccessAllowed() {
        return !isPermissionSet() || isPermissionEnabled();
    }

    public boolean isSettingAllowed() {
        return !isSettingSet() || isSettingEnabled();
    }

    @Override
    public void stop() {
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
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
