/*
 * Caches one module instance per class, either created on demand or registered explicitly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry implements Stoppable, ObjectResolver {
  public Map<Class<? extends ManagedModule>, ManagedModule> instances = new HashMap<Class<? extends ManagedModule>, ManagedModule>();

  public ModuleRegistry() {
  }

  /**
   * Builds the module lazily with its no-argument constructor and caches it. If construction
   * throws, the error is logged, null is returned and nothing is cached, so the next call tries
   * again. The cast to T is unchecked.
   */
  public <T> T getModule(Class<? extends ManagedModule> clazz) {
    ManagedModule module = instances.get(clazz);
    if (module == null) {
        try {
            module = clazz.newInstance();
        } catch (Exception e) {
            Logger2.logErrorValues(ModuleRegistry.class, e);
        }

        if (module != null) {
            instances.put(clazz, module);
        }
    }
    return (T)module;
  }

  public void registerModule(ManagedModule module) {
    if (module != null) {
      instances.put(module.getClass(), module);
      EventBus2.post(ConfigKeys.moduleKey, module);
    }
  }

  @Override
  public void stop() {
  }
}
