/*
 * Sets up the Play services location API: a client key and a client builder are combined into
 * LOCATION_API when the class loads. Static helpers return a fused location client through
 * Google's own LocationServices, or wrap an Activity in an ActivityRecognitionClient.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class LocationServices {
    public static final com.google.android.gms.common.api.Api.ClientKey<LocationClientImpl> LOCATION_CLIENT_KEY = new com.google.android.gms.common.api.Api.ClientKey<>();
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder<LocationClientImpl, com.google.android.gms.common.api.Api.ApiOptions.NoOptions> LOCATION_CLIENT_BUILDER = new LocationServicesFactory();
    public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> LOCATION_API;
    @Deprecated
    public static final LocationClient deprecatedClient;

    static {
        // Static field initializers run in textual order, so the key and builder declared above
        // already exist when LOCATION_API is built from them here.
        LOCATION_API = new com.google.android.gms.common.api.Api<>("LocationServices.API", LOCATION_CLIENT_BUILDER, LOCATION_CLIENT_KEY);
        new TestOnlyMarker();
        new LocationApiImpl();
        deprecatedClient = new PlayServicesRequests();
    }

    public LocationServices() {
    }

    public static com.google.android.gms.location.FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
    }

    public static ActivityRecognitionClient getSettingsClient(@NonNull Activity activity) {
        return new ActivityRecognitionClient(activity);
    }

    /**
     * Base for API method calls that run against a LocationClientImpl; the constructor fixes the
     * API to LOCATION_API, so subclasses only supply the GoogleApiClient.
     */
    public abstract static class LocationApiCall<R extends HasStatus> extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, LocationClientImpl> {
        public LocationApiCall(com.google.android.gms.common.api.GoogleApiClient client) {
            super(LocationServices.LOCATION_API, client);
        }
    }
}
