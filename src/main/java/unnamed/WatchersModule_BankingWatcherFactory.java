/*
 * Dagger provider that builds a StateWatcher through AppSetModule.provideSecurityStatusTracker
 * from the repository and a controller Provider. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_BankingWatcherFactory {
  public static StateWatcher provide(SecurityStatusRepository source, javax.inject.Provider<AppLaunchController> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideSecurityStatusTracker(source, target));
  }
}
