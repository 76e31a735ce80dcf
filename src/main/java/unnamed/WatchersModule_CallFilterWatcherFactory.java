/*
 * Dagger provider that builds a StateWatcher through AppSetModule.provideCallScreeningTracker from
 * the status provider and a blocker Provider. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_CallFilterWatcherFactory {
  public static StateWatcher provide(CallScreeningStatusProvider source, javax.inject.Provider<AntispamCallBlocker> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideCallScreeningTracker(source, target));
  }
}
