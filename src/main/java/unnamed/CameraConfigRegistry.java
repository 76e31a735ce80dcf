/*
 * Maps config classes to ConfigProvider instances so that the lookup a returns the config for a
 * requested class, or null when no provider was registered for it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of config providers by config class.
 */
public final class CameraConfigRegistry implements androidx.camera.core.impl.g0 {
    public final Map<Class<?>, ConfigProvider<?>> factories = new HashMap<>();

    /**
     * Register a config provider for concrete runtime class
     */
    public <C extends androidx.camera.core.impl.p> void register(
            @NonNull Class<C> runtimeClass, @NonNull ConfigProvider<C> factory) {
        // Registering the same class again replaces the earlier provider.
        factories.put(runtimeClass, factory);
    }

    @Override
    @Nullable
    public <C extends androidx.camera.core.impl.f0<?>> C
    a(
            @NonNull Class<C> runtimeClass) {
        ConfigProvider<?> runtimeFactory = factories.get(runtimeClass);

        if (runtimeFactory != null) {
            // getConfig is called on every lookup, and the cast is unchecked, so the value is only
            // type-checked where the caller uses it.
            C config = (C) runtimeFactory.getConfig();
            return config;
        }
        return null;
    }
}
