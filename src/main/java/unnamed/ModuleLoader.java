package unnamed;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Legacy injector that hands the component manager to the registry of lazies.
 */
@Singleton
public class ModuleLoader extends ComponentNode {
    @Inject
    public Lazy<ComponentManager> moduleRegistry;

    @Inject
    public ModuleLoader() {
    }

    @Override
    public void afterInject() {
        // Runs after injection, so moduleRegistry is already set when it is registered.
        registerModule(ComponentManager.class, moduleRegistry);
    }
}
