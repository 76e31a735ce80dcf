/*
 * Static factory that returns a new ProviderRegistry on every call, built with the no-argument
 * constructor.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderRegistryFactory implements as2<ProviderRegistry> {
  public static ProviderRegistry newInstance() {
    return new ProviderRegistry();
  }
}
