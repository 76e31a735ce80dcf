/*
 * Maps module classes to dagger.Lazy providers. getModule runs registry.inject once, before its
 * first lookup, so injection happens before any provider is read. A missing key logs an error and
 * returns null.
 */
package unnamed;

import dagger.Lazy;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the providers of registered modules, keyed by their class. The {@link ComponentNode}
 * is injected on the first module lookup.
 */
public class ModuleRegistry4 {

    public Map<Class, Lazy> providers = new HashMap<>();
    public ComponentNode registry;
    public boolean initialized;

    public ModuleRegistry4(ComponentNode registry) {
        this.registry = registry;
    }

    public <T extends HiltScreenComponent> T getModule(Class<T> moduleClass) {
        T result = null;

        if (!initialized) {
            initialized = true;
            registry.inject();
        }

        if (providers.containsKey(moduleClass)) {
            // Each lookup calls get on the stored Lazy, which in dagger returns the same instance
            // on every call.
            result = (T) providers.get(moduleClass).get();
        } else {
            ActivityLogger.error().forClass(ComponentNode.class)
                    .withData("Key", moduleClass.toString())
                    .log("${91}");
        }

        return result;
    }

    public <T extends HiltScreenComponent> void register(Class<T> moduleClass, @NonNull Lazy<T> valueProvider3) {
        // Duplicate registrations are logged and ignored, so the first provider registered for a
        // class stays in place.
        if (providers.containsKey(moduleClass)) {
            ActivityLogger.error().forClass(ComponentNode.class).withData("Key", moduleClass.getName()).log("${90}");
        } else {
            providers.put(moduleClass, valueProvider3);
        }
    }
}
