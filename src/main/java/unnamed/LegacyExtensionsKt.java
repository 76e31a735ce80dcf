package unnamed;

import android.content.Context;

public final class LegacyExtensionsKt{

    @Deprecated
    public static Context getContext(ComponentHolder2 holder){
        return holder.getApplication().getApplicationContext();
    }

    @Deprecated
    public static ObjectResolver getComponent(ComponentHolder2 holder,Class clazz){
        return holder.getApplication().getFactory(clazz);
    }

    @Deprecated
    public static ComponentHolder getEnvironment(ComponentHolder2 holder){
        // Ignores the holder and returns the global provider.
        return ProviderHolder.getProvider();
    }

    @Deprecated
    public static ObjectResolver getRepository(ComponentHolder2 holder,Class clazz){
        return holder.getApplication().getFactory(clazz);
    }

    @Deprecated
    public static ObjectResolver getSettingsComponent(ComponentHolder2 holder,Class clazz){
        return holder.getApplication().getFactory(clazz);
    }

    @Deprecated
    public static ObjectResolver getCallComponent(ComponentHolder2 holder,Class clazz){
        return holder.getApplication().getFactory(clazz);
    }
}
