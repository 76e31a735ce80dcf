/*
 * Wraps the lookup of a provided view model in a Single. createSingle's emitter goes to
 * runOnBackground, which queues emitInstance on the app's background executor. Subscribing
 * therefore returns before the value arrives, and the value is emitted from the executor thread.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class RxFlowHelper {
    public static Single createSingle(ScreenProvider provider, Class type) {
        return Single.create((emitter) -> {
            runOnBackground(type, emitter);
        });
    }

    public static void emitInstance(SingleEmitter emitter, Class type) {
        Object instance = ProviderHolder.getProvider().getProvidedViewModel(type);
        // The instance comes from ProviderHolder's provider for the given class.
        emitter.onSuccess(instance);
    }

    public static void runOnBackground(Class type, SingleEmitter emitter) throws Throwable {
        AppRuntime.getInstance().getBackgroundExecutor().execute(() -> {
            emitInstance(emitter, type);
        });
    }
}
