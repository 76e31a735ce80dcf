/*
 * Builds a stream from a callback. Subscribing wraps the downstream in an emitter, hands the
 * emitter to the downstream first, then runs the source with it. The emitter is an atomic
 * reference to a resource; swapping in the DISPOSED marker lets exactly one terminal signal
 * through and releases whatever resource was held. Errors thrown by the source are routed to the
 * same emitter.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class CreateObservable extends ActionHandler {
    public final ThrowingConsumer2 source;
    public CreateObservable(ThrowingConsumer2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ActionContext t) {
        CreateEmitter parent = new CreateEmitter(t);
        // The downstream receives the emitter before the source runs, so it can cancel even while
        // the source is still emitting.
        t.onSubscribe(parent);
        try {
            this.source.accept(parent);
        } catch (Throwable th) {
            // Fatal errors are rethrown here instead of being delivered as an ordinary error.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(th);
            parent.onError(th);
        }
    }

    public static final class CreateEmitter extends AtomicReference<RefreshableState> implements TaskObserver, RefreshableState {
        public final ActionContext downstream;

        public CreateEmitter(ActionContext observer) {
            super();
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable t) {
            // A terminal signal that arrives after disposal goes to the global error handler
            // instead.
            if (!tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            RefreshableState d;
            // The plain get() skips the swap when already disposed, and getAndSet lets only one
            // caller win. d is the resource held before, released after the downstream call even
            // if that call throws.
            if (get() != DisposableHelper.DISPOSED && (d = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    downstream.onComplete();
                } finally {
                    if (d != null) {
                        d.refresh();
                    }
                }
            }
        }

        public boolean tryOnError(Throwable t) {
            if (t == null) {
                t = io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
            }
            RefreshableState d;
            if (get() != DisposableHelper.DISPOSED && (d = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    downstream.onError(t);
                } finally {
                    if (d != null) {
                        d.refresh();
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void refresh() {
            DisposableHelper.dispose(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
