package unnamed;

/**
 * Base of the modules that ModuleRegistry keeps, one instance per class; a module class needs a
 * public no-argument constructor, since the registry creates it on first request.
 */
public abstract class ManagedModule {
}
