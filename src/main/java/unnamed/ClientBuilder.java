/*
 * Builds the sign-in client when the Play services API framework requests one, passing the
 * context, looper, settings and callbacks through to ClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object options,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        // When the client was added without options, SignInOptions.DEFAULT is passed instead, so
        // ClientImpl gets the defaults rather than null.
        if (signInOptions == null) {
            signInOptions = SignInOptions.DEFAULT;
        }
        return new ClientImpl(context, looper, true, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
    }
}
