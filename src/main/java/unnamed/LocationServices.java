package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class LocationServices {
    public static final com.google.android.gms.common.api.a.g<LocationClientImpl> LOCATION_CLIENT_KEY = new com.google.android.gms.common.api.a.g<>();
    public static final com.google.android.gms.common.api.a.a_2<LocationClientImpl, com.google.android.gms.common.api.a.d.c> LOCATION_CLIENT_BUILDER = new LocationServicesFactory();
    public static final com.google.android.gms.common.api.a<com.google.android.gms.common.api.a.d.c> LOCATION_API;
    @Deprecated
    public static final LocationClient deprecatedClient;

    static {
        // Static initializers run in textual order, so the builder and key used here are already
        // set.
        LOCATION_API = new com.google.android.gms.common.api.a<>("LocationServices.API", LOCATION_CLIENT_BUILDER, LOCATION_CLIENT_KEY);
        new TestOnlyMarker();
        new LocationApiImpl();
        deprecatedClient = new PlayServicesRequests();
    }

    public LocationServices() {
    }

    public static com.google.android.gms.location.a getFusedLocationProviderClient(@NonNull Context context) {
        return new com.google.android.gms.location.a(context);
    }

    public static ActivityRecognitionClient getSettingsClient(@NonNull Activity activity) {
        return new ActivityRecognitionClient(activity);
    }

    /**
     * Base for calls on LOCATION_API; every subclass is bound to that API and to
     * LocationClientImpl as its client type.
     */
    public abstract static class LocationApiCall<R extends HasStatus> extends com.google.android.gms.common.api.internal.b<R, LocationClientImpl> {
        public LocationApiCall(com.google.android.gms.common.api.d client) {
            super(LocationServices.LOCATION_API, client);
        }
    }
}
