/*
 * Static accessors over the AppRuntime singleton; getComponent, getComponentInstance and
 * getService all resolve through the same AppRuntime.resolve call.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ServiceLocator {
    public static boolean isFeatureEnabled() {
        return AppRuntime.getInstance().getSettings().isEnabled();
    }

    public static Context getAppContext() {
        return AppRuntime.getInstance().getContext();
    }

    public static <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return AppRuntime.getInstance().resolve(cls);
    }

    public static <T extends ObjectResolver> T getComponentInstance(Class<T> cls) {
        return AppRuntime.getInstance().resolve(cls);
    }

    public static <T extends LegacyWizardStep> T getDependency(Class<T> cls) {
        AppRuntime appRuntime = AppRuntime.getInstance();
        // Only this accessor returns null when no runtime instance exists; the others dereference
        // getInstance directly.
        return appRuntime != null ? appRuntime.<CommandBus>getComponent(CommandBus.class).getModule(cls) : null;
    }

    public static <T extends ObjectResolver> T getService(Class<T> cls) {
        return AppRuntime.getInstance().resolve(cls);
    }
}
