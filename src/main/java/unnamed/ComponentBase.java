/*
 * Holds a component dependency and answers the environment, context, settings, component,
 * repository and call-component lookups by passing itself to the LegacyExtensionsKt helpers.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ComponentBase implements ComponentHolder2, ObjectResolver {
    /**
     * Static, so all instances share one value: each constructor call replaces it, and
     * getDependency and close act on whichever dependency was set last.
     */
    public static ComponentDependency dependency;

    public ComponentBase(@NonNull ComponentDependency dep) {
        ComponentBase.dependency = dep;
    }

    @NonNull
    public ComponentDependency getDependency() {
        return dependency;
    }

    public void onAttached() {
    }

    public void close() {
        // Releases the shared static dependency, so closing any one instance releases what every
        // instance returns from getDependency.
        dependency.release();
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> a) {
        return LegacyExtensionsKt.getSettingsComponent(this, a);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> a) {
        return LegacyExtensionsKt.getComponent(this, a);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> a) {
        return LegacyExtensionsKt.getRepository(this, a);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> a) {
        return LegacyExtensionsKt.getCallComponent(this, a);
    }
}
