package unnamed;

/**
 * Hands the application's injected bindings on to the legacy registry: first the ready instances,
 * then the providers keyed by class.
 */
public final class ApplicationInjector {
    public static void inject(InjectedBindings bindings) {
        bindings.registerInstances();
        bindings.registerProviders();
    }
}
