package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DecodedStringProvider implements Provider2<String> {
    /**
     * Fails at once if the module returns null instead of handing on null.
     */
    public static String provide() {
        return NonNullHelper.checkNotNull(FingerprintViewModelKeyModule.provideFingerprintViewModelKey());
    }
}
