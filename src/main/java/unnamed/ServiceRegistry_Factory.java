/*
 * Dagger factory that builds a new ServiceRegistry on each call.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceRegistry_Factory {
  public static ServiceRegistry newInstance() {
    return new ServiceRegistry();
  }
}
