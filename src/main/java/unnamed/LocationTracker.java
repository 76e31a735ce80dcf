/*
 * Chooses a location source, preferring a fused provider and falling back to a plain one, and runs
 * single or continuous updates through it. Each factory creates a source only when coarse and fine
 * location permission are both granted and the new source reports isFinished(); otherwise it
 * returns null. The constructor picks the source, and isProviderReady tries again while none
 * exists. startTracking reports failure through the optional error callback and switches to the
 * plain provider when the fused one completes.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.DeviceLocation;

public class LocationTracker implements ComponentHolder2
{
    public interface LocationCallback
    {
        void onLocation(DeviceLocation location);
    }

    public interface ErrorCallback
    {
        void onError();
    }

    public interface LocationListener2
    {
        void onLocation(DeviceLocation location);
    }

    public boolean tracking = false;
    public LocationSource provider;
    public ErrorCallback errorCallback;

    public LocationTracker()
    {
        provider = createDefaultProvider();
    }

    public final LocationSource createLocationProvider()
    {
        boolean permissionGranted = getCallComponent(PermissionChecker.class).areAllPermissionsGranted("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationSource result = null;
        if (permissionGranted)
        {
            LocationSource provider = new LocationProvider(1000, 0.0F);
            if (provider.isFinished())
            {
                result = provider;
            }
        }
        return result;
    }

    public final LocationSource createDefaultProvider()
    {
        LocationSource fused = createFusedProvider();
        return fused != null ? fused : createLocationProvider();
    }

    public void requestLocation(final LocationListener2 callback)
    {
        // If no source can be created, the callback is never invoked.
        if (isProviderReady())
        {
            provider.requestSingleUpdate(callback);
        }
    }

    public final LocationSource createFusedProvider()
    {
        boolean permissionGranted = getCallComponent(PermissionChecker.class).areAllPermissionsGranted("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        LocationSource result = null;
        if (permissionGranted)
        {
            LocationSource provider = new FusedLocationProvider(1000, 0, 0.0F);
            if (provider.isFinished())
            {
                result = provider;
            }
        }
        return result;
    }

    public boolean isTracking()
    {
        return tracking;
    }

    public boolean isProviderReady()
    {
        if (provider == null)
        {
            provider = createDefaultProvider();
        }
        return provider != null;
    }

    public void setErrorCallback(ErrorCallback callback)
    {
        this.errorCallback = callback;
    }

    public void startTracking(final LocationCallback callback)
    {
        // Unlike requestLocation, this path does not try to create a missing source; without a
        // started one, tracking stays unchanged and only the error callback hears about it.
        if (provider == null || !provider.isStarted())
        {
            if (errorCallback != null) errorCallback.onError();
            return;
        }

        provider.start(callback, new LocationSource.Callback() {

            // the fused provider stopped: fall back to the plain location provider
            @Override
            public void onCompleted() {
                // A completion from the plain provider does nothing, so this fallback cannot loop.
                if (provider instanceof FusedLocationProvider) {
                    provider = createLocationProvider();
                    if (provider != null)
                        startTracking(callback);
                    else {
                        if (errorCallback != null) errorCallback.onError();
                        tracking = false;
                    }
                }
            }
        });
        tracking = true;
    }

    public void stopTracking()
    {
        if (provider != null)
        {
            provider.stop();
        }
        tracking = false;
    }
}
