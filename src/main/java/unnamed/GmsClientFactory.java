/*
 * Builds the Play services API client by passing through the context, looper, client settings and
 * both callbacks, always with default ClientOptions and a false flag.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GmsClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        ClientOptions clientOptions = (ClientOptions) obj;
        return new ClientImpl(context, looper, false, clientSettings, ClientOptions.createDefault(), connectionCallbacks, onConnectionFailedListener);
    }
}
