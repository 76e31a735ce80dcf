/*
 * Supplies the set of setting factory classes from SettingsModule; Dagger's
 * checkNotNullFromProvides throws if the module returns null instead of a set.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class ClassSetProvider implements Provider<Set<Class<? extends SettingFactory>>> {
    public static Set<Class<? extends SettingFactory>> provideClassSet(SettingsModule module) {
        Set<Class<? extends SettingFactory>> settings = dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsClasses());
        return settings;
    }
}
