package unnamed;

public final class RxFlowHelper {
    /**
     * The instance lookup runs on the background executor, not on the subscribing thread.
     */
    public static DeferredResult createSingle(ScreenProvider provider, Class type) {
        return DeferredResult.create((emitter) -> {
            runOnBackground(type, emitter);
        });
    }

    public static void emitInstance(ResultCallback6 emitter, Class type) {
        Object instance = ProviderHolder.getProvider().getProvidedViewModel(type);
        emitter.onSuccess(instance);
    }

    public static void runOnBackground(Class type, ResultCallback6 emitter) throws Throwable {
        AppRuntime.getInstance().getBackgroundExecutor().execute(() -> {
            emitInstance(emitter, type);
        });
    }
}
