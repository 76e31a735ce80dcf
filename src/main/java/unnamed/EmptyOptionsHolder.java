/*
 * Provides one shared options object whose query methods each delegate to ConfigDefaults, passing
 * the object itself. Its own config lookup returns null for every class asked for, and b() returns
 * the result of y.E() on each call. getInstance hands out the single INSTANCE, created when the
 * class loads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public class EmptyOptionsHolder {
    public static final androidx.camera.core.impl.h INSTANCE = new EmptyOptions();

    public static final class EmptyOptions implements androidx.camera.core.impl.h {
        /**
         * Returns null for any class asked for, so a lookup through j() never finds a config.
         */
        public final androidx.camera.core.impl.g0 mConfigs = new androidx.camera.core.impl.g0() {
            @Override
            @Nullable
            public <C extends androidx.camera.core.impl.f0<?>> C a(@NonNull Class<C> cls) {
                return null;
            }
        };

        /**
         * Each option method from here on forwards to a ConfigDefaults helper, with this instance
         * as the first argument.
         */
        @Override
        public Object a(androidx.camera.core.impl.p.a option) {
            return ConfigDefaults.retrieveOption(this, option);
        }

        @Override
        public boolean c(androidx.camera.core.impl.p.a option) {
            return ConfigDefaults.containsOption(this, option);
        }

        @Override
        public void d(String prefix, androidx.camera.core.impl.p.b matcher) {
            ConfigDefaults.findOptions(this, prefix, matcher);
        }

        @Override
        public Set e() {
            return ConfigDefaults.listOptions(this);
        }

        @Override
        public Object f(androidx.camera.core.impl.p.a option, Object defaultValue) {
            return ConfigDefaults.retrieveOptionOrDefault(this, option, defaultValue);
        }

        @Override
        public androidx.camera.core.impl.p.c g(androidx.camera.core.impl.p.a option) {
            return ConfigDefaults.getOptionPriority(this, option);
        }

        @Override
        public Set i(androidx.camera.core.impl.p.a option) {
            return ConfigDefaults.getPriorities(this, option);
        }

        @Override
        public Object r(androidx.camera.core.impl.p.a option, androidx.camera.core.impl.p.c priority) {
            return ConfigDefaults.retrieveOptionWithPriority(this, option, priority);
        }

        public EmptyOptions() {
        }

        @Override
        @NonNull
        public androidx.camera.core.impl.p b() {
            // Calls y.E() on every call instead of caching the result.
            return androidx.camera.core.impl.y.E();
        }

        @Override
        @NonNull
        public androidx.camera.core.impl.g0 j() {
            return this.mConfigs;
        }
    }

    @NonNull
    public static androidx.camera.core.impl.h getInstance() {
        return INSTANCE;
    }
}
