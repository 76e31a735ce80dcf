/*
 * Module for the last known device location. request posts one location request per required
 * source on EventBus2. Locations come back through onLocationFound and are saved via
 * getStorage().saveLastLocation unless empty. accept adds to the base check the rule that a
 * result's source must be one of the required sources.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.DeviceLocation;
import com.quanorix.framework.commands.Handler;

public class LastLocationProvider extends BaseModule<DeviceLocation> implements LegacyContract {
    public LastLocationProvider(ModuleContext context) {
        super(context, EventKey.LAST_FLARE_LOCATION);
        // Registering in the constructor lets the @Handler method onLocationFound receive events
        // from the moment the module exists.
        EventBus2.register(this);
    }

    @Override
    public void request(ScanContext context) {
        // Request a location from every required source
        for (RawLocation source : context.getRequired()) {
            EventBus2.sendEventWithData(BaseSettings.locationRequest, new ValueHolder2(source));
        }
    }

    @Override
    public boolean accept(ScanContext context, DeviceLocation result) {
        return super.accept(context, result) &&
                context.getRequired().contains(result.getSource());
    }

    @Override
    public boolean hasPermissions() {
        // Only fine location permission is checked; coarse permission alone makes this false.
        return getComponent(PermissionChecker.class).isGranted("android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void publishResult(DeviceLocation result) {
        // Empty results are dropped, so an empty location never overwrites the stored one.
        if (!result.isEmpty()) {
            getStorage().saveLastLocation(result);
        }
    }

    @Handler(declaredIn = EventType.class, key = "ON_REQUEST_LOCATION_FOUND")
    public void onLocationFound(LocationResult2 locationResult) {
        publishResult(locationResult.getLocation());
    }
}
