/*
 * Adapts four callbacks into RxJava-style subscribers: CallbackSubscriber holds the upstream
 * RefreshableState in its own atomic reference, and the nested ForFlowable does the same for a
 * DemandControl and also forwards request calls. Upstream arrives once through onSubscribe and
 * onNext feeds values to the consumer. onError and onComplete store the terminal marker before
 * running their callbacks, so later signals are dropped. A throwing consumer refreshes or cancels
 * the upstream and is turned into onError, and errors that can no longer be delivered go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber<T> extends AtomicReference<RefreshableState> implements Observer<T>, RefreshableState {
    public final ThrowingConsumer<? super T> onNextConsumer;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final ThrowingConsumer<? super RefreshableState> onSubscribeConsumer;

    public CallbackSubscriber(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, Action onComplete, ThrowingConsumer<? super RefreshableState> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onError(Throwable throwable) {
        // isReady is true once the terminal marker is stored, so a second error goes to the global
        // RxJavaPlugins handler instead of the consumer.
        if (!this.isReady()) {
            // The marker is stored before the callback runs, so signals raised from inside
            // onErrorConsumer are either dropped or routed globally.
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onErrorConsumer.accept(throwable);
            } catch (Throwable error) {
                // Fatal errors are rethrown by throwIfFatal; any other failure is reported
                // together with the original error as a CompositeException.
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(new CompositeException(throwable, error));
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }

    }

    @Override
    public void onComplete() {
        if (!this.isReady()) {
            this.lazySet(DisposableHelper.DISPOSED);

            try {
                this.onCompleteAction.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
        }

    }

    @Override
    public void onSubscribe(RefreshableState s) {
        // The subscribe callback runs only when setOnce accepts the upstream, and it receives this
        // subscriber rather than the upstream, so disposal goes through refresh.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // A failing subscribe callback refreshes the upstream first and then reports the
                // error through onError.
                s.refresh();
                this.onError(error);
            }
        }

    }

    @Override
    public boolean isReady() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T value) {
        // Values are dropped after termination; a throwing onNext consumer refreshes the stored
        // upstream and then terminates through onError.
        if (!this.isReady()) {
            try {
                this.onNextConsumer.accept(value);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                ((RefreshableState) this.get()).refresh();
                this.onError(error);
            }
        }

    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }

    /**
     * Same protocol for DemandControl upstreams, adding request, which forwards demand to the
     * stored upstream and so needs onSubscribe to have run first.
     */
    public static final class ForFlowable<T> extends AtomicReference<DemandControl> implements ReactiveSubscriber<T>, DemandControl, RefreshableState {
        public final Action onCompleteAction;
        public final ThrowingConsumer<? super Throwable> onErrorConsumer;
        public final ThrowingConsumer<? super DemandControl> onSubscribeConsumer;
        public final ThrowingConsumer<? super T> onNextConsumer;

        public ForFlowable(ThrowingConsumer<? super T> onNextConsumer,
                                  ThrowingConsumer<? super Throwable> onErrorConsumer,
                                  Action onCompleteAction,
                                  ThrowingConsumer<? super DemandControl> onSubscribeConsumer) {
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onSubscribeConsumer = onSubscribeConsumer;
        }

        @Override
        public void onError(Throwable cause) {
            // An error arriving after termination is sent to RxJavaPlugins.onError instead of the
            // consumer.
            if (get() != SubscriptionHelper.CANCELLED) {
                lazySet(SubscriptionHelper.CANCELLED);
                try {
                    onErrorConsumer.accept(cause);
                } catch (Throwable e) {
                    ExceptionHelper.report(e);
                    // A throwing error consumer is reported as a CompositeError holding both the
                    // original cause and the new failure.
                    RxJavaPlugins.onError(new CompositeError(cause, e));
                }
            } else {
                RxJavaPlugins.onError(cause);
            }
        }

        @Override
        public void onComplete() {
            if (get() != SubscriptionHelper.CANCELLED) {
                lazySet(SubscriptionHelper.CANCELLED);
                try {
                    onCompleteAction.run();
                } catch (Throwable e) {
                    ExceptionHelper.report(e);
                    RxJavaPlugins.onError(e);
                }
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(this);
        }

        @Override
        public boolean isReady() {
            return get() == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onNext(T obj) {
            if (!isReady()) {
                try {
                    onNextConsumer.accept(obj);
                } catch (Throwable e) {
                    ExceptionHelper.report(e);
                    get().cancel();
                    onError(e);
                }
            }
        }

        @Override
        public void refresh() {
            cancel();
        }

        @Override
        public void onSubscribe(DemandControl subscription) {
            // If the subscribe callback throws, the incoming subscription is cancelled before the
            // error is delivered.
            if (SubscriptionHelper.setOnce(this, subscription)) {
                try {
                    onSubscribeConsumer.accept(this);
                } catch (Throwable e) {
                    ExceptionHelper.report(e);
                    subscription.cancel();
                    onError(e);
                }
            }
        }

        @Override
        public void request(long n) {
            get().request(n);
        }
    }
}
