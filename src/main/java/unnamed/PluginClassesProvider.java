/*
 * Dagger provider whose static method returns the module's plugin class set, routed through
 * ProvisionChecks.checkNotNull to reject a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.Set;

@DaggerGenerated
public final class PluginClassesProvider implements Provider<Set<Class<? extends IntegerConverter>>> {
  public static Set<Class<? extends IntegerConverter>> providePluginClasses(ForegroundInfoProvider module) {
    return ProvisionChecks.checkNotNull(module.providePluginClasses());
  }
}
