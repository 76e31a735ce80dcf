/*
 * Hilt module that adds one view model's fully qualified class name, as a plain string, to the
 * activity-retained key set.
 */
package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class ApplicationStateViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideApplicationStateKey() {
        return "com.quanorix.ems.next.feature.payprotection.presentation.viewmodel.ApplicationStateViewModel";
    }
}
