package unnamed;

import android.content.Context;

/**
 * Legacy access to the shared {@link ComponentHolder}; implementers delegate each member to
 * {@link LegacyExtensionsKt}.
 */
@Deprecated
public interface ComponentHolder2 {

    Context getApplicationContext();

    <T extends ObjectResolver> T getComponent(Class<T> clazz);

    ComponentHolder getEnvironment();

    <T extends ObjectResolver> T getRepository(Class<T> clazz);

    <T extends ObjectResolver> T getSettingsComponent(Class<T> clazz);

    <T extends ObjectResolver> T getCallComponent(Class<T> clazz);
}
