/*
 * Observable operator that delays each value and the completion by a fixed time, using one
 * Scheduler2 worker per subscription. Errors are delayed by the same amount only when delayError
 * is set; otherwise they are scheduled with no delay. The DelayObserver turns each upstream signal
 * into a task on the worker. The completion and error tasks dispose the worker after signalling,
 * and refresh() cancels the upstream before disposing the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public final boolean delayError;

    public DelayOperator(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        Object observerToUse;
        // Without delayError, the downstream is wrapped in ThreadSafeObserver; with delayError, it
        // receives the signals directly.
        if (this.delayError) {
            observerToUse = t;
        } else {
            observerToUse = new ThreadSafeObserver(t);
        }

        // A new worker is created for each subscriber, so separate subscriptions do not share a
        // worker.
        Scheduler2.Worker w = this.scheduler.createWorker();
        this.source.subscribe(new DelayObserver((Observer) observerToUse, this.delay, this.unit, w, this.delayError));
    }

    public static final class DelayObserver<T> implements Observer<T>, RefreshableState {
        public final Observer<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler2.Worker worker;
        public final boolean delayError;
        public RefreshableState upstream;

        public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler2.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        public void onSubscribe(RefreshableState s) {
            // validate lets only the first upstream through, and only then is
            // downstream.onSubscribe called with this observer.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }

        }

        /**
         * Reports whether the worker is disposed, which happens after a terminal task runs or
         * after refresh().
         */
        public boolean isReady() {
            return this.worker.isDisposed();
        }

        public void onNext(final T t) {
            this.worker.scheduleDelayed(new DelayObserver.ValueTask(t), this.delay, this.unit);
        }

        public void onError(final Throwable t) {
            // With delay 2s and delayError false, a value sent at t=0 arrives at 2s, but an error
            // sent at 1s arrives at 1s, before that value.
            this.worker.scheduleDelayed(new DelayObserver.ErrorTask(t), this.delayError ? this.delay : 0L, this.unit);
        }

        public void onComplete() {
            this.worker.scheduleDelayed(new DelayObserver.CompletionTask(), this.delay, this.unit);
        }

        /**
         * The upstream is cancelled before the worker is disposed, so no new signals come in while
         * the worker is being shut down.
         */
        public void refresh() {
            this.upstream.refresh();
            this.worker.dispose();
        }

        public final class CompletionTask implements Runnable {
            public CompletionTask() {
            }

            /**
             * The finally block disposes the worker even if downstream.onComplete() throws.
             */
            public void run() {
                try {
                    DelayObserver.this.downstream.onComplete();
                } finally {
                    DelayObserver.this.worker.dispose();
                }
            }
        }

        public final class ValueTask implements Runnable {
            public final T value;

            public ValueTask(T value) {
                this.value = value;
            }

            public void run() {
                DelayObserver.this.downstream.onNext(this.value);
            }
        }

        public final class ErrorTask implements Runnable {
            public final Throwable error;

            public ErrorTask(Throwable error) {
                this.error = error;
            }

            public void run() {
                try {
                    DelayObserver.this.downstream.onError(this.error);
                } finally {
                    DelayObserver.this.worker.dispose();
                }

            }
        }
    }
}
