/*
 * Listener notifier holding a LocationAvailability. a casts its argument to
 * LocationAvailabilityListener and passes the availability to onLocationAvailability, while b does
 * nothing. The holder argument is not stored.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationCallbackHolder holder, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void a(Object o) {
        ((LocationAvailabilityListener) o).onLocationAvailability(availability);
    }

    @Override
    public final void b() {

    }
}
