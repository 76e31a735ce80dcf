/*
 * Dagger factory code whose static method returns the result of
 * AppSetModule.provideSecurityService, with checkNotNullFromProvides rejecting a null value.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SecurityProvider implements Provider<SecurityService> {

  public static SecurityService provideSecurityService(SecurityStatusRepository ruleStore,
      Provider<Tracker> trackerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideSecurityService(ruleStore, trackerProvider));
  }
}
