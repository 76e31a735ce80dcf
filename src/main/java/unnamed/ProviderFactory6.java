/*
 * Static provision helper that gets a DeTracker from AppSetModule and passes it through zv4.d
 * before returning it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory6 implements as2<DeTracker> {
    public static DeTracker provide(CallScreeningStatusProvider callScreeningStatusProvider, Provider<AntispamCallBlocker> provider) {
        return zv4.d(AppSetModule.provideDeTracker(callScreeningStatusProvider, provider));
    }
}
