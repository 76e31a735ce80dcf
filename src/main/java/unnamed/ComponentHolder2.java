package unnamed;

import android.content.Context;

/**
 * Legacy access to the shared {@link ComponentHolder}; every member defaults to the matching
 * helper of {@link LegacyExtensionsKt}.
 */
@Deprecated
public interface ComponentHolder2 {

    default Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    default <T extends ObjectResolver> T getComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    default <T extends ObjectResolver> T getRepository(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    default <T extends ObjectResolver> T getSettingsComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getCallComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
