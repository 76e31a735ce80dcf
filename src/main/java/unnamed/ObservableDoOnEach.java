/*
 * Wraps each subscriber in a DoOnEachObserver, which runs the side-effect callbacks before
 * forwarding the matching signal downstream. A done flag keeps the stream to one terminal event:
 * later items are dropped and a late error goes to the global RxJavaPlugins handler. A failing
 * item callback becomes an error after the upstream is refreshed, and a failing completion
 * callback becomes an error instead of completion. The after-terminate callback runs only once
 * downstream has its terminal signal.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.CompositeException;

/**
 * Invokes the given actions on each item, on error, on completion and after termination
 * of the source.
 *
 * @param <T> the value type
 */
public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {

    public final ThrowingConsumer<? super T> onNextAction;

    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public final Action onCompleteAction;

    public final Action onAfterTerminateAction;

    public ObservableDoOnEach(ObservableSource<T> source, ThrowingConsumer<? super T> onNextAction,
                              ThrowingConsumer<? super Throwable> onErrorAction,
                              Action onCompleteAction,
                              Action onAfterTerminate) {
        super(source);
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // A new observer is made per subscription, so the done flag and the upstream reference are
        // never shared between subscribers.
        source.subscribe(new DoOnEachObserver<>(t, onNextAction, onErrorAction, onCompleteAction, onAfterTerminateAction));
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, RefreshableState {

        public final Observer<? super T> downstream;

        public final ThrowingConsumer<? super T> onNextAction;

        public final ThrowingConsumer<? super Throwable> onErrorAction;

        public final Action onCompleteAction;

        public final Action onAfterTerminateAction;

        public RefreshableState upstream;

        public boolean done;

        public DoOnEachObserver(Observer<? super T> actual, ThrowingConsumer<? super T> onNext,
                         ThrowingConsumer<? super Throwable> onError,
                         Action onComplete,
                         Action onAfterTerminate) {
            this.downstream = actual;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminateAction = onAfterTerminate;
        }

        @Override
        public void onSubscribe(RefreshableState s) {
            // Upstream is stored, and this wrapper rather than s is passed downstream, only when
            // validate accepts the pair; downstream's isReady and refresh calls therefore pass
            // through here.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isReady() {
            return this.upstream.isReady();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                onNextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The upstream is refreshed before the error is routed through onError, and the
                // failed item is never forwarded; done then blocks any further items.
                upstream.refresh();
                onError(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal is not forwarded downstream; it is reported to the global
            // RxJavaPlugins error handler instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            // Set before the callback runs, so any signal arriving after this point is ignored or
            // reported to the plugin handler.
            done = true;

            try {
                onErrorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the error callback itself fails, downstream receives a CompositeException
                // holding both the original error and the callback's failure.
                t = new CompositeException(t, e);
            }

            downstream.onError(t);

            // Runs after downstream has its terminal signal, so a failure here can no longer go
            // downstream and is reported to RxJavaPlugins.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // done is still false at this point, so onError proceeds normally and downstream
                // sees that error, never onComplete.
                onError(e);
                return;
            }

            // Set only after the completion callback succeeds, so the error path above is still
            // open when that callback throws.
            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void refresh() {
            this.upstream.refresh();
        }
    }
}
