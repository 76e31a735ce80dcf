package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StringProvider implements Provider4<String>  {
  /**
   * Fails if provideProductType returns null instead of passing null on.
   */
  public static String name(CommonModule instance) {
    return ProvisionChecks.requireNonNullProvided(instance.provideProductType());
  }
}
