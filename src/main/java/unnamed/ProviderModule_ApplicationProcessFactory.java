/*
 * Obtains the BootMode from the module's provideBuildType and rejects a null result at once.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderModule_ApplicationProcessFactory {
  public static BootMode provide(LoggerModule instance, ProcessTypeResolver typeResolver) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBuildType(typeResolver));
  }
}
