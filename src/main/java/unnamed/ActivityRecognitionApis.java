/*
 * Defines the activity recognition Api: a client key, a builder that creates
 * ActivityRecognitionClient instances, the Api joining the two, and a base class that binds calls
 * to that Api.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.Result;

public class ActivityRecognitionApis {
    public static final Api.ClientKey<ActivityRecognitionClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<ActivityRecognitionClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new ActivityRecognitionClientBuilder();
    /**
     * Static fields initialize in textual order, so CLIENT_BUILDER and CLIENT_KEY are already set
     * when this Api is constructed.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final LegacyApi legacyApi = new LegacyApiImpl();

    public abstract static class ActivityRecognitionCall<R extends Result> extends BaseImplementation.ApiMethodImpl<R, ActivityRecognitionClient> {
        public ActivityRecognitionCall(GoogleApiClient client) {
            super(API, client);
        }
    }
}
