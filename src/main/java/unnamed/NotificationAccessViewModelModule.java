/*
 * Hilt module that contributes the NotificationAccessPermissionViewModel class name to the set of
 * Hilt view model keys in the activity-retained component.
 */
package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class NotificationAccessViewModelModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    return "com.quanorix.ems.guipages.viewmodels.NotificationAccessPermissionViewModel";
  }
}
