package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ModuleProvideFactory implements Provider4<ProvidedObject> {
    /**
     * Throws if the module returns null for this dependency.
     */
    public static ProvidedObject provide(ProvidedObjectModule module, ProvidedObjectDependency who) {
        return Preconditions.checkNotNullFromProvides(module.get(who));
    }
}
