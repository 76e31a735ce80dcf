/*
 * Stores the Lazy of ComponentManager into ModuleLoader.moduleRegistry as is.
 * ModuleLoader.afterInject registers that field, so it sees null if it runs before this.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ModuleLoader_MembersInjector {
  @InjectedFieldSignature("unnamed.ModuleLoader.moduleRegistry")
  public static void injectModuleRegistry(ModuleLoader instance, Lazy<ComponentManager> moduleRegistry) {
    instance.moduleRegistry = moduleRegistry;
  }
}
