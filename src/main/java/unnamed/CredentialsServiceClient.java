/*
 * Google Play services client for the credentials service. The constructor builds a copy of the
 * given sign-in options, or of the defaults, with a newly created session id. The overrides supply
 * the values the base client asks for: r turns a bound binder into a proxy, x returns the options
 * as a Bundle, and B and C return the interface descriptor and the start action.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsServiceClient extends com.google.android.gms.common.internal.GmsClient {
    public final AuthApi.SignInApiOptions clientOptions;

    public CredentialsServiceClient(Context context, Looper looper, ClientSettings clientSettings, AuthApi.SignInApiOptions clientOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener onFailedListener) {
        super(context, looper, 68, clientSettings, callbacks, onFailedListener);
        // Null options fall back to DEFAULT_OPTIONS, and the builder starts from those values, so
        // only the session id differs from them.
        AuthApi.SignInApiOptions.Builder builder = new AuthApi.SignInApiOptions.Builder((clientOptions == null) ? AuthApi.SignInApiOptions.DEFAULT_OPTIONS : clientOptions);
        builder.setSessionId(SessionIds.create());
        this.clientOptions = new AuthApi.SignInApiOptions(builder);
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        CredentialsServiceProxy credentialsServiceProxy;
        // A null binder gives null. A local interface that is already a CredentialsServiceProxy is
        // reused; otherwise a new proxy wraps the remote binder.
        if (iBinder == null) {
            credentialsServiceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            if (queryLocalInterface instanceof CredentialsServiceProxy) {
                credentialsServiceProxy = (CredentialsServiceProxy) queryLocalInterface;
            } else {
                credentialsServiceProxy = new CredentialsServiceProxy(iBinder);
            }
        }
        return credentialsServiceProxy;
    }

    @Override
    public final Bundle x() {
        return this.clientOptions.toBundle();
    }

    @Override
    public final String B() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    public final String C() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int i() {
        return 12800000;
    }
}
