package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the pattern authentication view model to Hilt's view model key set.
 */

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class PatternAuthViewModelKeyModule {

    /**
     * Registers this view model's key so Hilt can create it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        // Must equal the view model's fully qualified class name, or Hilt cannot match it.
        return "com.quanorix.next.feature.authentication.presentation.viewmodel.PatternAuthenticationViewModel";
    }
}
