/*
 * Returns what provideDefaultBrowser binds as the ProvidedObject, which is the given
 * ConfigurationRepository itself.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NativeEngineModule_EngineStatusFactory {
  public static ProvidedObject provide(NativeEngineModule instance, ConfigurationRepository resolver) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultBrowser(resolver));
  }
}
