/*
 * Adapts the platform LocationManager to ScanController. start clears any previous session, stores
 * the callback, and requests updates from every provider except the passive one, using the
 * configured minimum time and distance. Each fix is converted to a DeviceLocation and sent to the
 * stored callback until stop clears the callback and removes the updates. setOptions instead reads
 * each provider's last known fix, keeps the one LocationSource.selectBetter prefers, and reports
 * it. The LocationManager is fetched again from the application context on each use.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.quanorix.commoncore.common.entities.DeviceLocation;

public class LocationProvider implements ScanController {

    public LocationSource locationMapper = new LocationSource();

    /**
     * Null after stop; the listener checks it, so fixes arriving after stop are dropped.
     */
    public LocationTracker.LocationCallback listener;

    public int minTimeMs;
    public float minDistanceM;

    public LocationProvider(int minTimeMs, float minDistanceM) {

        this.minTimeMs = minTimeMs;
        this.minDistanceM = minDistanceM;
    }

    /**
     * One listener instance is shared by every provider registration, so the single removeUpdates
     * call in stop detaches all of them.
     */
    public LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocation(toDeviceLocation(location));
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void stop() {
        listener = null;
        getLocationManager().removeUpdates(locationListener);
    }

    @Override
    public boolean isStarted() {
        // Reports whether either provider that LocationUtils checks is enabled, not whether start
        // has been called.
        return LocationUtils.isPrimaryProviderEnabled() || LocationUtils.isSecondaryProviderEnabled();
    }

    @Override
    public void start(final LocationTracker.LocationCallback listener, Callback callback) {
        // Stopping first removes the registrations from an earlier start and drops its callback
        // before the new one is stored.
        stop();

        this.listener = listener;

        LocationManager locationManager = getLocationManager();

        // Passing false lists providers whether or not they are enabled.
        for (final String provider : locationManager.getProviders(false)) {
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                locationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, locationListener);
            }
        }
    }

    @Override
    public boolean isFinished() {
        // True whenever the system location service can be obtained.
        return getLocationManager() != null;
    }

    @Override
    public void setOptions(LocationTracker.LastLocationCallback listener) {
        LocationManager locationManager = getLocationManager();

        // Stays null if no provider has a last known fix, and the callback then receives null.
        DeviceLocation aggregatedLocation = null;

        for (String provider : locationManager.getProviders(false)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                aggregatedLocation = locationMapper.selectBetter(aggregatedLocation, toDeviceLocation(location));
            }
        }

        listener.onLastLocation(aggregatedLocation);
    }

    public final DeviceLocation toDeviceLocation(Location location) {
        // A null location yields the shared EMPTY value rather than null, and that value never
        // receives the MOCKED flag.
        DeviceLocation deviceLocation = DeviceLocation.EMPTY;
        if (location != null) {
            deviceLocation =
                new DeviceLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getAltitude(),
                    location.getAccuracy(),
                    location.getProvider(),
                    location.getTime());

            // Mock fixes are still delivered, but they carry the MOCKED flag.
            if (LocationUtils.isMockLocation(location)) deviceLocation.addFlag(DeviceLocation.Flags.MOCKED);
        }
        return deviceLocation;
    }

    public final LocationManager getLocationManager() {
        Context appCtx = ServiceLocator.getAppContext();
        return (LocationManager) appCtx.getSystemService(Context.LOCATION_SERVICE);
    }
}
