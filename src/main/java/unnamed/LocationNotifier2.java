/*
 * Play services listener notifier that delivers one stored LocationResult to a
 * LocationResultListener. The callback passed to a must be one, and b does nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationResult;

public final class LocationNotifier2 implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {

    public final LocationResult location;

    public LocationNotifier2(LocationListenerHost owner, LocationResult location) {
        this.location = location;
    }

    @Override
    public final void a(Object callback) {
        ((LocationResultListener) callback).onLocationResult(location);
    }

    @Override
    public final void b() {

    }
}
