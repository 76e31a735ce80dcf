/*
 * Dagger provider that builds an EventWatcher through AppSetModule.provideFeatureStateItem, with
 * the refresher passed as dagger.Lazy. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_ProtectionEventWatcherFactory {
  public static EventWatcher provide(ProtectionEventSource source, dagger.Lazy<ProtectionStatusRefresher> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideFeatureStateItem(source, target));
  }
}
