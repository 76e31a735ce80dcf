/*
 * Client for the Google Play services sign-in service. The constructor fixes the
 * GoogleSignInOptions once: it starts from the caller's options or empty ones and adds every scope
 * from the client settings. getSignInOptions returns that same object. B and C supply the
 * interface and start-action strings used to bind, and r turns the bound IBinder into an interface
 * object.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GmsClient;

public final class GoogleSignInServiceClient extends GmsClient {
    public final GoogleSignInOptions signInOptions;

    public GoogleSignInServiceClient(Context context, Looper looper, ApiClientSettings settings, @Nullable GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks googleApiClientConnectedListener, GoogleApiClient.OnConnectionFailedListener googleApiClientOnConnectionFailedListener) {
        super(context, looper, 91, settings, googleApiClientConnectedListener, googleApiClientOnConnectionFailedListener);
        GoogleSignInOptions.Builder builder;
        // A null options argument is allowed and starts from a fresh builder instead of a copy.
        if (options != null) {
            builder = new GoogleSignInOptions.Builder(options);
        } else {
            builder = new GoogleSignInOptions.Builder();
        }
        builder.g(SignInDefaults.defaultValue());
        // An empty scope set adds nothing here, so the built options depend only on the starting
        // builder.
        if (!settings.getAllScopes().isEmpty()) {
            for (Scope scope : settings.getAllScopes()) {
                builder.f(scope);
            }
        }
        GoogleSignInOptions build = builder.a();
        this.signInOptions = build;
    }

    @Override
    public final String B() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String C() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        // A null binder yields null rather than a wrapped object.
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, its local interface object is returned as is;
        // otherwise the binder is wrapped in a new instance.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (queryLocalInterface instanceof com.google.android.gms.auth.api.signin.internal.j) {
            return (com.google.android.gms.auth.api.signin.internal.j) queryLocalInterface;
        }
        return new com.google.android.gms.auth.api.signin.internal.j(iBinder);
    }

    public final GoogleSignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @Override
    public final int i() {
        return 12451000;
    }
}
