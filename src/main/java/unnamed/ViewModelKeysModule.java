/*
 * Hilt module for the activity-retained component. It adds one view model class name to the key
 * set that Hilt reads to know which view models it can create.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ViewModelKeysModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideManageStoragePermissionKey() {
        return "com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel";
    }
}
