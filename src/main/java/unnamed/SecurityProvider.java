package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Generated provider; the result must not be null.
 */
@DaggerGenerated
public final class SecurityProvider implements Provider2<SecurityService> {

  public static SecurityService provideSecurityService(SecurityStatusRepository ruleStore,
      Provider4<Tracker> trackerProvider) {
    return IntegerConverter.checkNotNull(AppSetModule.provideSecurityService(ruleStore, trackerProvider));
  }
}
