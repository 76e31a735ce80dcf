/*
 * Static Dagger provision of the module's set of SettingFactory classes; a null set from the
 * module fails here.
 */
package unnamed;

import java.util.Set;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsModule_SchemaFactory {
  public static Set<Class<? extends SettingFactory>> provide(SettingsModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSettingsClasses());
  }
}
