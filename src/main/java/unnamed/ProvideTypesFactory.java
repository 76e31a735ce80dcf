/*
 * Static provider helper that returns the module's formatter type set for the given set, failing
 * if the module returns null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class ProvideTypesFactory implements TypedFactory<Set<Class<? extends LogFormatter>>> {
  public static Set<Class<? extends LogFormatter>> provideTypes(DebugMonitorsModule module, Set<Class<? extends LogFormatter>> types) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTypes(types));
  }
}
