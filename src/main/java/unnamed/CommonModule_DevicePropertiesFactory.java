package unnamed;

import javax.inject.Provider;
import com.quanorix.commoncore.androidapi.DeviceInfo;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommonModule_DevicePropertiesFactory {
    /**
     * Builds DeviceInfo from CommonModule for the given device type info and passes the result
     * through NonNullHelper.requireNonNull.
     */
    public static DeviceInfo provide(CommonModule CommonModule, DeviceTypeInfo deviceTypeInfo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CommonModule.provideAndroidApi(deviceTypeInfo));
    }
}
