package unnamed;

import dagger.internal.DaggerGenerated;

/**
 * Factory that builds AccountRepository2 from a foreground app source and an account source.
 */
@DaggerGenerated
public final class BankingAppDetector_Factory {
  public static AccountRepository2 newInstance(PermissionAnswerListener appContext, StateEventBus config) {
    return new AccountRepository2(appContext, config);
  }
}
