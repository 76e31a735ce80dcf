/*
 * Client builder for the Google Play services API framework: buildClient passes the context,
 * looper, client settings, sign-in options and both connection callbacks straight to a new
 * CredentialsServiceClient, one new client per call.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientBuilderFactory extends Api.AbstractClientBuilder<CredentialsServiceClient, SignInApi.Options> {

    @Override
    public final CredentialsServiceClient buildClient(Context context, Looper looper,
                               ClientSettings clientSettings,
                               SignInApi.Options options,
                               GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                               GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new CredentialsServiceClient(
                context, looper, clientSettings, options,
                connectionCallbacks, onConnectionFailedListener);
    }

}
