package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds the license view model to Hilt's view model key set.
 */
@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class LicenseHiltViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        // Must equal the view model's fully qualified class name, or Hilt cannot match it.
        return "com.quanorix.ems.next.hilt.guipages.viewmodels.LicenseHiltViewModel";
    }
}
