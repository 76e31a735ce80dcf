/*
 * Deprecated static helpers that reach services through a ComponentHolder2's environment.
 * getComponent, getRepository, getSettingsComponent and getCallComponent all make the same
 * getProvidedViewModel call, so they return the same result for the same class.
 */
package unnamed;

import android.content.Context;

public final class LegacyExtensionsKt{

    @Deprecated
    public static Context getContext(ComponentHolder2 holder){
        return holder.getEnvironment().getApplicationContext();
    }

    @Deprecated
    public static <T extends ObjectResolver> T getComponent(ComponentHolder2 holder,Class<T> clazz){
        return holder.getEnvironment().getProvidedViewModel(clazz);
    }

    @Deprecated
    public static ComponentHolder getEnvironment(ComponentHolder2 holder){
        // Unlike the other helpers it never touches holder and returns the global ProviderHolder
        // provider.
        return ProviderHolder.getProvider();
    }

    @Deprecated
    public static <T extends ObjectResolver> T getRepository(ComponentHolder2 holder,Class<T> clazz){
        return holder.getEnvironment().getProvidedViewModel(clazz);
    }

    @Deprecated
    public static <T extends ObjectResolver> T getSettingsComponent(ComponentHolder2 holder,Class<T> clazz){
        return holder.getEnvironment().getProvidedViewModel(clazz);
    }

    @Deprecated
    public static <T extends ObjectResolver> T getCallComponent(ComponentHolder2 holder,Class<T> clazz){
        return holder.getEnvironment().getProvidedViewModel(clazz);
    }
}
