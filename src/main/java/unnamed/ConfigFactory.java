/*
 * Dagger-generated factory whose static method builds an OperatorChecker directly from the given
 * AppSettings2.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConfigFactory implements Provider<OperatorChecker> {
  public static OperatorChecker createConfig(AppSettings2 appSettings) {
    return new OperatorChecker(appSettings);
  }
}
