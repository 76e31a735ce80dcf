package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProvideInstanceFactory implements Provider2<Authenticator> {

    public static Authenticator proxyProvide(SystemServiceModule module, Context context) {
        // Fails instead of returning null when the module provides no authenticator.
        return IntegerConverter.requireNonNull(module.provideAuthenticator(context));
    }
}
