package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvideInstanceFactory implements Provider4<Authenticator> {

    public static Authenticator proxyProvide(SystemServiceModule module, Context context) {
        // Fails instead of returning null when the module provides no authenticator.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthenticator(context));
    }
}
