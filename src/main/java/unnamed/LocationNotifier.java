/*
 * Notifier that hands its fixed location to a LocationChangeListener when a listener holder fires
 * it; the callback given to the constructor is not kept.
 */
package unnamed;

import android.location.Location;

public final class LocationNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    {
        public final Location location;

        public LocationNotifier(LocationUpdateCallback locationCallback, Location location) 
        {
            this.location = location;
        }

        @Override
        public final void b() 
        {
        }

        @Override
        public final void a(Object listener) {
            ((LocationChangeListener) listener).onLocationChanged(this.location);
        }
    }
