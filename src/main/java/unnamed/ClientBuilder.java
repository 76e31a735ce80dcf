package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f b(Context context, Looper looper, ClientSettings clientSettings, Object options,
        com.google.android.gms.common.api.d.b connectionCallbacks, com.google.android.gms.common.api.d.c connectionFailedListener) {
        // The options arrive untyped and must be SignInOptions or null, or this cast throws.
        SignInOptions signInOptions = (SignInOptions) options;
        // Callers may pass no options; the shared default is used in their place.
        if (signInOptions == null) {
            signInOptions = SignInOptions.DEFAULT;
        }
        // The true flag is passed to the client unchanged.
        return new ClientImpl(context, looper, true, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
    }
}
