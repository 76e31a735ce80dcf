/*
 * Debounces an observable stream: an item goes downstream only after timeout has elapsed with no
 * newer item from upstream. Each onNext cancels the pending timer and schedules a DebounceEmitter,
 * tagged with a fresh index, on the scheduler's worker. When that emitter fires, emit forwards its
 * value only if the index is still current. Completion flushes the pending item before completing,
 * while an error drops it.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceOperator<T> extends AbstractUpstreamOperator<T, T> {

    public final TimeUnit unit;

    public final Scheduler2 scheduler;

    public final long timeout;

    public DebounceOperator(ObservableSource<T> source, long timeout,
                            TimeUnit unit, Scheduler2 scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Each subscription gets its own worker, which is disposed when the stream terminates or
        // is disposed.
        source.subscribe(new DebounceSubscriber<>(new ThreadSafeObserver<>(t), timeout, unit, scheduler.createWorker()));
    }

    public static final class DebounceSubscriber<T> implements Observer<T>, RefreshableState {

        public final Observer<? super T> downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final Scheduler2.Worker worker;

        public RefreshableState timer;

        public RefreshableState upstream;

        /**
         * Incremented per item and read from the worker thread in emit, hence volatile; an emitter
         * whose tag no longer matches is stale.
         */
        public volatile long index;

        public boolean done;

        public DebounceSubscriber(Observer<? super T> actual, long timeout, TimeUnit unit, Scheduler2.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(RefreshableState s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example: with a 100 ms timeout, A arriving at 0 gets index 1 and would fire at 100.
            // B at 50 sets index 2 and disposes A's timer, so only B is emitted, at 150. If A's
            // task had already started, emit sees 1 != 2 and drops it.
            long idx = index + 1;
            index = idx;

            RefreshableState d = timer;
            if (d != null) {
                d.refresh();
            }

            DebounceEmitter<T> de = new DebounceEmitter<>(t, idx, this);
            timer = de;
            // The timer is stored before scheduling so the next onNext can cancel it.
            de.setResource(worker.scheduleDelayed(de, timeout, unit));
        }

        @Override
        public void refresh() {
            upstream.refresh();
            worker.dispose();
        }

        @Override
        public boolean isReady() {
            return worker.isDisposed();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            RefreshableState d = timer;
            // The pending item is cancelled and never emitted once an error arrives.
            if (d != null) {
                d.refresh();
            }
            done = true;
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            RefreshableState d = timer;
            // The scheduled task is cancelled and the last emitter is run directly, so the final
            // item is delivered before onComplete; if that emitter already ran, fired prevents a
            // second delivery.
            if (d != null) {
                d.refresh();
            }
            @SuppressWarnings("unchecked")
            DebounceEmitter<T> de = (DebounceEmitter<T>) d;
            if (de != null) {
                de.run();
            }

            downstream.onComplete();
            worker.dispose();
        }

        public void emit(long idx, T t, DebounceEmitter<T> emitter) {
            // Only the newest emitter's value reaches downstream; afterwards the emitter disposes
            // its own scheduled handle.
            if (idx == index) {
                downstream.onNext(t);
                emitter.refresh();
            }
        }
    }

    /**
     * The AtomicReference holds the scheduled task's handle so that it can be cancelled.
     */
    public static final class DebounceEmitter<T> extends AtomicReference<RefreshableState> implements Runnable, RefreshableState {
        public final T value;

        public final long time;

        public final DebounceSubscriber<T> parent;

        /**
         * Makes run forward at most once, even when both the worker and onComplete call it.
         */
        public final AtomicBoolean fired = new AtomicBoolean();

        public DebounceEmitter(T value, long time, DebounceSubscriber<T> parent) {
            super();
            this.value = value;
            this.time = time;
            this.parent = parent;
        }

        @Override
        public void run() {
            if (fired.compareAndSet(false, true)) {
                parent.emit(time, value, this);
            }
        }

        public void setResource(RefreshableState d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void refresh() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isReady() {
            // True once the held handle has been replaced by the DISPOSED marker.
            return get() == DisposableHelper.DISPOSED;
        }
    }

}
