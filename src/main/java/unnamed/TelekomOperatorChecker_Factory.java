/*
 * Constructs TelekomOperatorChecker from the settings; its presenter field is set separately by
 * the members injector.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TelekomOperatorChecker_Factory {
  public static TelekomOperatorChecker newInstance(AppSettings2 settings) {
    return new TelekomOperatorChecker(settings);
  }
}
