/*
 * Connects to the Google Play services auth service through the GmsClient base, which binds using
 * the action string, interface descriptor and binder wrapper given here. The constructor accepts
 * only a null sign-in options argument, and the extras bundle starts empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient extends com.google.android.gms.common.internal.GmsClient {
    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientConfig clientConfig, SignInOptions signInOptions,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientConfig, connectedListener, connectionFailedListener);
        // Any non-null sign-in options makes construction fail with NoSuchMethodError.
        if (signInOptions != null) {
            throw new NoSuchMethodError();
        }
        this.extras = new Bundle();
    }

    @Override
    public final boolean o() {
        ClientConfig clientConfig = j0();
        // True only when the config from j0() has a non-empty account name and at least one scope
        // for the auth API; either one missing gives false.
        return (TextUtils.isEmpty(clientConfig.getAccountName()) || clientConfig.getScopesFor(AuthApis.AUTH_API).isEmpty()) ? false : true;
    }

    @Override
    public final String C() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final String B() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        // In the same process the binder returns the local implementation, which is used directly;
        // otherwise calls go through a proxy over the binder.
        if (queryLocalInterface instanceof AuthServiceInterface) {
            return (AuthServiceInterface) queryLocalInterface;
        }
        return new AuthServiceProxy(iBinder);
    }

    @Override
    public final int i() {
        return 12451000;
    }

    @Override
    public final Bundle x() {
        // The same bundle instance is returned each time, so changes to it reach later calls.
        return this.extras;
    }
}
