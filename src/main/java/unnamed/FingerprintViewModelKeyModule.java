package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Provides the key of {@code FingerprintAuthenticationViewModel} for the Hilt view model key set.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class FingerprintViewModelKeyModule {

    /**
     * Adds this fully qualified class name to Hilt's key set. The string has to match the view
     * model's class name exactly, or the key no longer refers to that view model.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideFingerprintViewModelKey() {
        return "com.quanorix.next.feature.authentication.presentation.viewmodel.FingerprintAuthenticationViewModel";
    }
}
