/*
 * Hilt module that adds one view-model key string to the activity-retained key set.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SecurityReportViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        // Hilt compares this key with the view model's fully qualified class name, so the two must
        // match exactly.
        return "com.quanorix.ems.securityreport.detail_screen.SecurityReportDetailViewModel";
    }
}
