package unnamed;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SystemServiceModule_FingerprintServiceFactory {

    public static FingerprintManagerCompat provide(SystemServiceModule module, Context context) {
        // Fails instead of returning null when the module provides no authenticator.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthenticator(context));
    }
}
