/*
 * A Hilt module that adds one view model class name to the HiltViewModelMap key set in the
 * activity-retained component, marking that class as a Hilt view model.
 */
package unnamed;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class OverlayPermissionModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideOverlayKey() {
    return "com.quanorix.ems.guipages.viewmodels.OverlayPermissionViewModel";
  }
}
