/*
 * Dagger provider that builds an EventWatcher through AppSetModule.provideActiveStateItem, with
 * the startup task passed as dagger.Lazy. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_PermissionEventWatcherFactory {
  public static EventWatcher provide(ActiveStateProvider source, dagger.Lazy<AppStartupTask> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideActiveStateItem(source, target));
  }
}
