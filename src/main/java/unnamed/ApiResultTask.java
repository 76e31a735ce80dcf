/*
 * Abstract base for sign-in API calls. It binds each subclass to SignInApi.CLIENT_KEY so it runs
 * on the given GoogleApiClient.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public abstract class ApiResultTask<R extends Result>
        extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, GoogleSignInServiceClient> {

    public ApiResultTask(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        super(SignInApi.CLIENT_KEY, googleApiClient);
    }

}
