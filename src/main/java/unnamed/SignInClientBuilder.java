/*
 * Builds the Google sign-in API client. It turns the generic options object into
 * GoogleSignInOptions and hands it, with the context, looper, client settings and both connection
 * listeners, to a new GoogleSignInServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client b(Context context, Looper looper,
                                                         ClientSettings clientSettings,
                                                         @Nullable Object options,
                                                         com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedListener,
                                                         com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options must be a GoogleSignInOptions or null; any other type throws
        // ClassCastException here.
        GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
        return new GoogleSignInServiceClient(context, looper, clientSettings, signInOptions, connectedListener, connectionFailedListener);
    }
}
