package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CommonModule_ExperimentManagerFactory {

    /**
     * Fails through checkNotNull instead of injecting a null source.
     */
    public static LicenseStateSource provide(CommonModule commonModule, HomeEulaPolicy eulaPolicy) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(commonModule.provideSecurityService(eulaPolicy));
    }
}
