/*
 * Supplies a fixed, fully qualified class name as the key string for the banking protection view
 * model; get() delegates to provide().
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BankingProtectionHiltViewModelKey implements Provider<String> {
  public static String provide() {
    return "com.quanorix.ems.next.feature.payprotection.presentation.viewmodel.BankingProtectionHiltViewModel";
  }

  @Override
  public String get() {
    return provide();
  }
}
