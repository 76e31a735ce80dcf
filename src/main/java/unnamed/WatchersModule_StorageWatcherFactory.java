/*
 * Dagger provider that builds a StateWatcher through AppSetModule.provideProtectionStatusTracker
 * from the storage permission state and a lifecycle Provider. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_StorageWatcherFactory {
  public static StateWatcher provide(StoragePermissionState source, javax.inject.Provider<DelegatingLifecycle> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideProtectionStatusTracker(source, target));
  }
}
