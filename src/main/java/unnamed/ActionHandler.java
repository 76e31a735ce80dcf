package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A deferred piece of work that ends either in completion or in an error, and gives no value.
 * Nothing runs until an {@link ActionContext} subscribes; each subscription runs it again.
 */
public abstract class ActionHandler implements ResultCallback17 {

    public abstract void subscribeActual(ActionContext observer);

    @Override
    public final void onResult(ActionContext observer) {
        subscribe(observer);
    }

    public final void subscribe(ActionContext observer) {
        subscribeActual(observer);
    }

    public static ActionHandler fromAction(Action action) {
        return new CreateObservable(emitter -> {
            action.run();
            emitter.onComplete();
        });
    }

    public static ActionHandler fromThrowingRunnable(Action action) {
        return fromAction(action);
    }

    public static ActionHandler create(Action action) {
        return fromAction(action);
    }

    public static ActionHandler fromRunnable(Runnable runnable) {
        return new RunnableTask2(runnable);
    }

    public static ActionHandler create(ThrowingConsumer2 source) {
        return new CreateObservable(source);
    }

    public static ActionHandler fromObserver(ThrowingConsumer2 source) {
        return create(source);
    }

    public static ActionHandler fromSubscriber(ThrowingConsumer2 source) {
        return create(source);
    }

    public static ActionHandler submit(ThrowingConsumer2 source) {
        return create(source);
    }

    public static ActionHandler error(Throwable error) {
        return new ThrowableHolder2(error);
    }

    public static ActionHandler timer(long delay, TimeUnit unit) {
        return timer(delay, unit, RxSchedulerBridge.of(MainThreadScheduler.computationScheduler()));
    }

    public static ActionHandler timer(long delay, TimeUnit unit, Scheduler2 scheduler) {
        return new TimeoutOperator(delay, unit, scheduler);
    }

    /** Runs the subscription on the scheduler. */
    public final ActionHandler subscribeOn(Scheduler2 scheduler) {
        return new SubscribeOnCompletable(this, scheduler);
    }

    public final ActionHandler subscribeOn(io.reactivex.rxjava3.core.Scheduler scheduler) {
        return subscribeOn(RxSchedulerBridge.of(scheduler));
    }

    /** Delivers the end signal on the scheduler. */
    public final ActionHandler observeOn(Scheduler2 scheduler) {
        return new SubscribeOnSource(this, scheduler);
    }

    public final ActionHandler observeOn(io.reactivex.rxjava3.core.Scheduler scheduler) {
        return observeOn(RxSchedulerBridge.of(scheduler));
    }

    /** Delays the completion by the given time; an error is passed on at once. */
    public final ActionHandler delay(long delay, TimeUnit unit) {
        return new ObservableDelay(this, delay, unit, RxSchedulerBridge.of(MainThreadScheduler.computationScheduler()), false);
    }

    /** Subscribes to next once this completes. */
    public final ActionHandler andThen(ActionHandler next) {
        return new SubscribeOnOperator2(this, next);
    }

    public final ActionHandler doOnComplete(Action onComplete) {
        return new ObservableDoLifecycle(this, d -> { }, e -> { }, onComplete, () -> { }, () -> { }, () -> { });
    }

    public final ActionHandler doFinally(Action onFinally) {
        return new ObservableDoLifecycle(this, d -> { }, e -> { }, () -> { }, () -> { }, onFinally, () -> { });
    }

    /** Subscribes again after an error, at most times times; the last error is passed on. */
    public final ActionHandler retry(long times) {
        ActionHandler source = this;
        return new ActionHandler() {
            @Override
            public void subscribeActual(ActionContext observer) {
                new RetryObserver(observer, source, times).resubscribe();
            }
        };
    }

    public final RefreshableState subscribe() {
        AtomicDisposableObserver observer = new AtomicDisposableObserver();
        subscribe(observer);
        return observer;
    }

    public final RefreshableState start() {
        return subscribe();
    }

    public final RefreshableState subscribe(Action onComplete) {
        CompletableCallbackObserver observer = new CompletableCallbackObserver(onComplete);
        subscribe(observer);
        return observer;
    }

    public final RefreshableState subscribe(Action onComplete, ThrowingConsumer<? super Throwable> onError) {
        CompletableCallbackObserver observer = new CompletableCallbackObserver(onError, onComplete);
        subscribe(observer);
        return observer;
    }

    /**
     * Passes completion on and subscribes to the source again on an error while retries are left.
     * It is handed downstream as the handle, so disposing it stops further retries.
     */
    static final class RetryObserver extends AtomicInteger implements ActionContext, RefreshableState {
        final ActionContext downstream;
        final ActionHandler source;
        final AtomicReference<RefreshableState> upstream = new AtomicReference<>();
        long remaining;
        volatile boolean disposed;

        RetryObserver(ActionContext downstream, ActionHandler source, long times) {
            this.downstream = downstream;
            this.source = source;
            this.remaining = times;
            downstream.onSubscribe(this);
        }

        void resubscribe() {
            // The counter lets a retry asked for from inside a running subscribe run after it
            // returns, instead of nesting.
            if (getAndIncrement() == 0) {
                do {
                    if (disposed) {
                        return;
                    }
                    source.subscribe(this);
                } while (decrementAndGet() != 0);
            }
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            RefreshableState old = upstream.getAndSet(d);
            if (disposed) {
                d.refresh();
            } else if (old != null) {
                old.refresh();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (remaining <= 0) {
                downstream.onError(e);
                return;
            }
            remaining--;
            resubscribe();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isReady() {
            return disposed;
        }

        @Override
        public void refresh() {
            disposed = true;
            RefreshableState d = upstream.get();
            if (d != null) {
                d.refresh();
            }
        }
    }
}
