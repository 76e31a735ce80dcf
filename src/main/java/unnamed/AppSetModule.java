package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.next.feature.firebase.domain.LicenseStateProvider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoSet;

/**
 * Each method adds one element to a set multibinding, so the order between them is not defined.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class AppSetModule {
    @Provides
    @IntoSet
    public static StatusTracker provideCallScreeningTracker(@NonNull CallScreeningStatusProvider source, @NonNull Provider4<AntispamCallBlocker> target) {
        return new StatusTracker(source, target);
    }

    @Provides
    @IntoSet
    public static StatusTracker provideProtectionStatusTracker(@NonNull ProtectionStatusProvider4 source, @NonNull Provider4<DelegatingLifecycle> target) {
        return new StatusTracker(source, target);
    }

    @Provides
    @IntoSet
    public static StatusItem provideFeatureStateItem(@NonNull FeatureStateProvider source, @NonNull ValueProvider3<FeatureStateHandler> target) {
        return new StatusItem(source, target);
    }

    @Provides
    @IntoSet
    public static StatusTracker provideFirebaseTracker(@NonNull LicenseStateProvider source, @NonNull Provider4<EventSource> target) {
        return new StatusTracker(source, target);
    }

    @Provides
    @IntoSet
    public static StatusTracker provideSecurityStatusTracker(@NonNull SecurityStatusRepository source, @NonNull Provider4<SecurityStatusHandler> target) {
        return new StatusTracker(source, target);
    }

    @Provides
    @IntoSet
    public static StatusItem provideActiveStateItem(@NonNull ActiveStateProvider source, @NonNull ValueProvider3<AppStartupTask> target) {
        return new StatusItem(source, target);
    }
}
