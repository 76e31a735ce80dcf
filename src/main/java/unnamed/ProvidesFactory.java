package unnamed;

/**
 * Deferred job that calls EventUploader.scheduleRetry with the stored module, transport context
 * and scope when call runs.
 */
public final class ProvidesFactory implements TaskExecutor3.Task {
    public final EventUploader module;
    public final TransportContext provider;
    public final int scope;

    public ProvidesFactory(EventUploader module, TransportContext provider, int scope) {
        this.module = module;
        this.provider = provider;
        this.scope = scope;
    }

    public static TaskExecutor3.Task create(EventUploader module, TransportContext provider, int scope) {
        return new ProvidesFactory(module, provider, scope);
    }

    @Override
    public Object call() {
        return EventUploader.scheduleRetry(module, provider, scope);
    }
}
