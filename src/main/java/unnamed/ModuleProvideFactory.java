/*
 * Dagger factory that asks the module for an object and rejects a null result through
 * Preconditions.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ModuleProvideFactory implements Provider<ProvidedObject> {
    public static ProvidedObject provide(ProvidedObjectModule module, ProvidedObjectDependency who) {
        return Preconditions.checkNotNullFromProvides(module.get(who));
    }
}
