/*
 * Dagger provider for the fingerprint view-model key from FingerprintViewModelKeyModule;
 * checkNotNullFromProvides throws if that module returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FingerprintAuthenticationViewModelKey implements Provider<String> {
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FingerprintViewModelKeyModule.provideFingerprintViewModelKey());
    }

    @Override
    public String get() {
        return provide();
    }
}
