package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MeProviderFactory implements Provider2<LicenseStateSource> {

    /**
     * Fails through checkNotNull instead of injecting a null source.
     */
    public static LicenseStateSource provide(CommonModule commonModule, HomeEulaPolicy eulaPolicy) {
        return IntegerConverter.checkNotNull(commonModule.provideSecurityService(eulaPolicy));
    }
}
