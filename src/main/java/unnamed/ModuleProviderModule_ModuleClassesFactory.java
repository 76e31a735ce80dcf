/*
 * Calls the module's provider method and passes the result through a not-null check, so a null set
 * fails here instead of reaching consumers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class ModuleProviderModule_ModuleClassesFactory {
  public static Set<Class<? extends LogFormatter>> provide(ModuleProviderModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDebugMonitorClasses());
  }
}
