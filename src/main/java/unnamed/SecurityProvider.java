package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Generated provider; the result must not be null.
 */
@DaggerGenerated
public final class SecurityProvider implements Provider4<SecurityService> {

  public static SecurityService provideSecurityService(SecurityStatusRepository ruleStore,
      Provider4<Tracker> trackerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppSetModule.provideSecurityService(ruleStore, trackerProvider));
  }
}
