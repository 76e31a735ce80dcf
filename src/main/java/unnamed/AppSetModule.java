/*
 * Contributes six watcher objects into Hilt multibound sets of the singleton component, each
 * pairing a source with the component it targets. State watchers receive their target as a
 * Provider and event watchers receive it as a Lazy, so building these bindings does not build any
 * target.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.next.feature.firebase.domain.RemoteConfigSync;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoSet;

import javax.inject.Provider;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class AppSetModule {
    @Provides
    @IntoSet
    public static StateWatcher provideCallScreeningTracker(@NonNull CallScreeningStatusProvider source, @NonNull Provider<AntispamCallBlocker> target) {
        return new StateWatcher(source, target);
    }

    @Provides
    @IntoSet
    public static StateWatcher provideProtectionStatusTracker(@NonNull StoragePermissionState source, @NonNull Provider<DelegatingLifecycle> target) {
        return new StateWatcher(source, target);
    }

    /**
     * A Lazy builds its target on the first get and returns that same instance afterwards, while
     * an unscoped Provider may yield a new one on each get.
     */
    @Provides
    @IntoSet
    public static EventWatcher provideFeatureStateItem(@NonNull ProtectionEventSource source, @NonNull Lazy<ProtectionStatusRefresher> target) {
        return new EventWatcher(source, target);
    }

    @Provides
    @IntoSet
    public static StateWatcher provideFirebaseTracker(@NonNull RemoteConfigSync source, @NonNull Provider<EventSource> target) {
        return new StateWatcher(source, target);
    }

    @Provides
    @IntoSet
    public static StateWatcher provideSecurityStatusTracker(@NonNull SecurityStatusRepository source, @NonNull Provider<AppLaunchController> target) {
        return new StateWatcher(source, target);
    }

    @Provides
    @IntoSet
    public static EventWatcher provideActiveStateItem(@NonNull ActiveStateProvider source, @NonNull Lazy<AppStartupTask> target) {
        return new EventWatcher(source, target);
    }
}
