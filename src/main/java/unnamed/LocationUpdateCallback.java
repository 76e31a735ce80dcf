/*
 * Wraps each location fix, together with this callback, in a LocationNotifier and hands it to the
 * held ListenerHolder; the synchronized method hands fixes over one at a time.
 */
package unnamed;

import android.location.Location;

public final class LocationUpdateCallback extends com.google.android.gms.location.j {
    public com.google.android.gms.common.api.internal.ListenerHolder<LocationChangeListener> callback;

    @Override
    public final synchronized void onLocationChanged(Location location) {
        callback.c(new LocationNotifier(this, location));
    }
}
