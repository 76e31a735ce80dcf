/*
 * Dagger provider that builds a StateWatcher through AppSetModule.provideFirebaseTracker from the
 * remote config sync and an EventSource Provider. It throws if the result is null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WatchersModule_RemoteConfigWatcherFactory {
  public static StateWatcher provide(com.quanorix.next.feature.firebase.domain.RemoteConfigSync source, javax.inject.Provider<EventSource> target) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideFirebaseTracker(source, target));
  }
}
