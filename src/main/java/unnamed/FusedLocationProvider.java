/*
 * Wraps the Google Play fused location client behind the ScanController contract. start stores the
 * caller's callback and error listener, then requests continuous updates with a lazily built,
 * cached LocationRequest. Each update is converted to a DeviceLocation and forwarded while a
 * callback is set. setOptions instead makes a one-shot last-location query and answers with
 * DeviceLocation.EMPTY on failure. stop clears both listeners, removes the updates and drops the
 * client, so the next call builds a fresh one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.quanorix.commoncore.common.entities.DeviceLocation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public class FusedLocationProvider implements ScanController {
    public LocationTracker.LocationCallback callback;
    public ScanController.Callback errorListener;
    public com.google.android.gms.location.FusedLocationProviderClient fusedClient;
    public int interval;
    public LocationRequest locationRequest;
    public float minDistance;
    public int priority;
    /**
     * Forwards only the latest location of each batch. Results that arrive after stop has nulled
     * the callback are dropped.
     */
    public com.google.android.gms.location.LocationCallback locationCallback = new com.google.android.gms.location.LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (FusedLocationProvider.getCallback(FusedLocationProvider.this) != null) {
                FusedLocationProvider.getCallback(FusedLocationProvider.this).onLocation(FusedLocationProvider.toDeviceLocation(FusedLocationProvider.this, locationResult.getLastLocation()));
            }
        }
    };

    public FusedLocationProvider(int priority, int interval, float minDistance) {
        this.priority = priority;
        this.interval = interval;
        this.minDistance = minDistance;
    }

    /**
     * These static bridges let the anonymous callback above reach this instance's callback field
     * and converter.
     */
    public static LocationTracker.LocationCallback getCallback(FusedLocationProvider provider) {
        return provider.callback;
    }

    public static DeviceLocation toDeviceLocation(FusedLocationProvider provider, Location location) {
        return provider.convertLocation(location);
    }

    private void notifyLocation(LocationTracker.LocationListener2 listener, Location location) {
        listener.onLocation(convertLocation(location));
    }

    public static void notifyFailure(LocationTracker.LocationListener2 listener, Exception e) {
        // On failure the listener still gets an answer, the empty location, so it is not left
        // waiting.
        listener.onLocation(DeviceLocation.EMPTY);
        Logger2.logError(FusedLocationProvider.class, "${1145}", e);
    }

    private void handleError(Exception exc) {
        ScanController.Callback listener = this.errorListener;
        if (listener != null) {
            // A failed update request ends the scan by reporting completion to the error listener,
            // if one is set.
            listener.onCompleted();
        }
        Logger2.logError(FusedLocationProvider.class, "${1143}", exc);
    }

    public static void logError(Exception exc) {
        Logger2.logError(FusedLocationProvider.class, "${1144}", exc);
    }

    @Override // unnamed.ScanController
    public void stop() {
        // Listeners are cleared first so that updates still in flight are ignored. The client is
        // nulled only after its removal call has been issued on it.
        this.callback = null;
        this.errorListener = null;
        getClient().removeLocationUpdates(this.locationCallback).addOnFailureListener(e -> logError(e));
        this.fusedClient = null;
    }

    @Override // unnamed.ScanController
    public boolean isStarted() {
        // Returns true when LocationChecks reports either precise or approximate location as
        // available.
        return LocationChecks.isPreciseAvailable() || LocationChecks.isApproximateAvailable();
    }

    @Override // unnamed.ScanController
    @SuppressLint({"MissingPermission"})
    public void start(LocationTracker.LocationCallback callback, ScanController.Callback errorListener) {
        this.callback = callback;
        this.errorListener = errorListener;
        // Updates are delivered on the main looper, so the callback runs on the main thread.
        getClient().requestLocationUpdates(createLocationRequest(), this.locationCallback, Looper.getMainLooper()).addOnFailureListener(e -> handleError(e));
    }

    @Override // unnamed.ScanController
    public boolean isFinished() {
        return FeatureGate.isGooglePlayAvailable();
    }

    @Override // unnamed.ScanController
    @SuppressLint({"MissingPermission"})
    public void setOptions(LocationTracker.LocationListener2 listener) {
        getClient().getLastLocation().addOnSuccessListener(location -> notifyLocation(listener, location)).addOnFailureListener(e -> notifyFailure(listener, e));
    }

    public final DeviceLocation convertLocation(Location location) {
        DeviceLocation result = DeviceLocation.EMPTY;
        // A null location, which getLastLocation can give when no fix is known, maps to
        // DeviceLocation.EMPTY.
        if (location == null) {
            return result;
        }
        DeviceLocation deviceLocation = new DeviceLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getAccuracy(), location.getProvider(), location.getTime());
        if (LocationChecks.isMock(location)) {
            deviceLocation.addFlag(DeviceLocation.Flags.MOCKED);
        }
        return deviceLocation;
    }

    public final LocationRequest createLocationRequest() {
        // The request is built once, so later changes to priority, interval or minDistance do not
        // reach the cached request. Intervals are in milliseconds, so the fastest rate is one
        // update per 100 ms.
        if (this.locationRequest == null) {
            LocationRequest request = LocationRequest.create();
            this.locationRequest = request;
            request.setPriority(this.priority).setInterval(this.interval).setFastestInterval(100).setSmallestDisplacement(this.minDistance);
        }
        return this.locationRequest;
    }

    public final com.google.android.gms.location.FusedLocationProviderClient getClient() {
        if (this.fusedClient == null) {
            this.fusedClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(ServiceLocator.getAppContext());
        }
        return this.fusedClient;
    }
}
