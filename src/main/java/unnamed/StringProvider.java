package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProvider implements Provider<String>  {
  /**
   * Fails if provideProductType returns null instead of passing null on.
   */
  public static String name(CommonModule instance) {
    return ProvisionChecks.requireNonNullProvided(instance.provideProductType());
  }
}
