/*
 * Dagger provider for the view model key string; each get call asks the module method and throws
 * if it returns null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SecurityReportDetailViewModelKey implements Provider<String> {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SecurityReportViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provide();
  }
}
