package unnamed;

import dagger.hilt.InstallIn;

/**
 * Listed in the activity-retained component's modules; it contributes no bindings of its own.
 */
@dagger.Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public final class ActivityRetainedServicesModule {
}
