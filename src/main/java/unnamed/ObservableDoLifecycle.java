/*
 * Wraps a source and relays its signals to a downstream ActionContext, running user callbacks at
 * each lifecycle point. subscribeActual wraps the downstream in DoLifecycleObserver and hands that
 * to the source; the same observer is the handle given downstream, so disposal passes through
 * refresh and onDispose before reaching upstream. onFinally runs only after downstream has been
 * told of completion or error.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.CompositeException;

/**
 * A completable that invokes callbacks upon lifecycle events.
 */
public final class ObservableDoLifecycle extends ActionHandler {

    public final ResultCallback17 source;
    public final ThrowingConsumer<? super RefreshableState> onSubscribe;
    public final ThrowingConsumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onAfterTerminate;
    public final Action onFinally;
    public final Action onDispose;

    public ObservableDoLifecycle(ResultCallback17 source,
                                 ThrowingConsumer<? super RefreshableState> onSubscribe,
                                 ThrowingConsumer<? super Throwable> onError, Action onComplete,
                                 Action onAfterTerminate, Action onFinally, Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onFinally = onFinally;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        source.onResult(new DoLifecycleObserver(observer));
    }

    public final class DoLifecycleObserver implements ActionContext, RefreshableState {

        public final ActionContext downstream;

        public RefreshableState upstream;

        public DoLifecycleObserver(ActionContext downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            // After a failed onSubscribe callback the observer is marked DISPOSED, so a late error
            // goes to the global RxJavaPlugins handler instead of downstream.
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(t);
                return;
            }
            try {
                ObservableDoLifecycle.this.onError.accept(t);
                ObservableDoLifecycle.this.onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                t = new CompositeException(t, ex);
            }
            downstream.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                ObservableDoLifecycle.this.onComplete.run();
                ObservableDoLifecycle.this.onAfterTerminate.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                downstream.onError(t);
                return;
            }
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void onSubscribe(RefreshableState s) {
            try {
                ObservableDoLifecycle.this.onSubscribe.accept(s);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                s.refresh();
                upstream = DisposableHelper.DISPOSED;
                ActionUtils.errorCompletable(ex, downstream);
                return;
            }
            // upstream is stored and this observer forwarded downstream only when
            // DisposableHelper.validate accepts s against the current upstream.
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void refresh() {
            // A failing onDispose is reported to RxJavaPlugins and does not stop upstream from
            // being disposed.
            try {
                ObservableDoLifecycle.this.onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
            upstream.refresh();
        }

        @Override
        public boolean isReady() {
            return upstream.isReady();
        }

        public void runFinally() {
            try {
                ObservableDoLifecycle.this.onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
