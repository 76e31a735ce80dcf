/*
 * Maps each upstream item to a single-result source and merges those results into one downstream
 * stream. It honours downstream demand and can limit how many inner sources run at once.
 * MergeSubscriber's own AtomicInteger value is a work-in-progress counter that lets only one
 * thread emit at a time. active counts the upstream plus every running inner, and the stream
 * terminates once active reaches zero with nothing queued. Results arrive through InnerObserver
 * callbacks and go straight downstream when the emitter is free and demand exists; otherwise they
 * wait in a lazily created queue that drainLoop empties.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybeObserver<T, R> extends UpstreamObservable<T, R> {

    public final Mapper<? super T, ? extends ObservableSource2<? extends R>> mapper;
    public final boolean delayErrors;
    public final int maxConcurrency;

    public FlatMapMaybeObserver(StreamSource<T> source, Mapper<? super T, ? extends ObservableSource2<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    public void subscribeActual(Observer2<? super R> s) {
        // Each subscriber gets its own MergeSubscriber, so subscriptions share no state.
        source.subscribe(new MergeSubscriber<>(s, mapper, delayErrors, maxConcurrency));
    }


    public static final class MergeSubscriber<T, R> extends AtomicInteger implements ReactiveSubscriber<T>, DemandControl {

        public final Observer2<? super R> downstream;
        public final Mapper<? super T, ? extends ObservableSource2<? extends R>> mapperFn;
        public final boolean delayErrorsFlag;
        public final int maxConcurrencyValue;

        public final DisposableGroup disposables;

        /**
         * Outstanding downstream demand, raised by request and lowered as items are emitted.
         */
        public final AtomicLong requested;

        public final ThrowableHolder errors;

        /**
         * Created on first need by getOrCreateQueue; null means nothing has been queued yet.
         */
        public final AtomicReference<ItemQueue<R>> queue;

        public DemandControl upstream;

        public volatile boolean cancelled;

        /**
         * Starts at 1 for the upstream itself, so termination cannot happen before upstream ends.
         * With the upstream plus two inners it is 3, and the upstream's completion and each
         * inner's result each take one off.
         */
        public final AtomicInteger active;

        public MergeSubscriber(Observer2<? super R> actual,
                        Mapper<? super T, ? extends ObservableSource2<? extends R>> mapper,
                        boolean delayErrors, int maxConcurrency) {
            this.downstream = actual;
            this.mapperFn = mapper;
            this.delayErrorsFlag = delayErrors;
            this.maxConcurrencyValue = maxConcurrency;
            this.requested = new AtomicLong();
            this.disposables = new DisposableGroup();
            this.errors = new ThrowableHolder();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(DemandControl s) {
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;
                // Downstream receives this subscriber before any upstream request, so it can
                // request or cancel first.
                downstream.onSubscribe(this);
                // In bounded mode only c items are requested up front, and one more is asked for
                // as each inner finishes; Integer.MAX_VALUE means unbounded.
                int c = maxConcurrencyValue;
                if (c == Integer.MAX_VALUE) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.request(c);
                }
            }
        }

        @Override
        public void onNext(T t) {
            ObservableSource2<? extends R> next;

            try {
                next = Objects.requireNonNull(mapperFn.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                // After a mapper failure the upstream is cancelled and the error takes the same
                // path as an upstream error.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            // Counted before subscribing, so an inner that finishes synchronously cannot drive
            // active to zero early.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            if (!cancelled && disposables.add(inner)) {
                next.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Releases the upstream's own slot in active, as onComplete also does.
            active.decrementAndGet();
            if (errors.tryAddThrowable(t)) {
                // Without error delay, running inners are stopped at once; drain then sees the
                // error and ends the stream.
                if (!delayErrorsFlag) {
                    disposables.refresh();
                }
                drain();
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionChecks.validateRequest(n)) {
                // Adds n through RequestCounter.addCapped, then drains in case queued items were
                // waiting for demand.
                RequestCounter.addCapped(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();
            disposables.refresh();
            errors.reportUndeliverable();
        }

        public void clearQueue() {
            ItemQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        public void drain() {
            // Only the caller that raises the counter from 0 runs the loop; other callers just
            // leave a mark for the running loop to handle.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void drainLoop() {
            final Observer2<? super R> child = this.downstream;
            final AtomicInteger active = this.active;
            final AtomicReference<ItemQueue<R>> queue = this.queue;

            // Number of drain requests this pass answers. It is subtracted at the end, so requests
            // that arrive meanwhile force another pass.
            int missed = 1;

            for (; ; ) {

                long r = requested.get();
                long e = 0L;

                // Emits until the demand r is used up or the queue runs dry, checking for
                // cancellation and, without error delay, a pending error before each item.
                while (e != r) {
                    if (cancelled) {
                        clearQueue();
                        return;
                    }

                    if (!delayErrorsFlag) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            clearQueue();
                            errors.tryTerminateAndSuccess(child);
                            return;
                        }
                    }

                    // done is read before polling: once active is zero no inner can add more, so
                    // an empty poll after that is final.
                    boolean done = active.get() == 0;

                    ItemQueue<R> q = queue.get();

                    R o = q != null ? (R) q.poll() : null;

                    boolean empty = o == null;

                    if (done && empty) {
                        errors.tryTerminateAndSuccess(child);
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    child.onNext(o);

                    e++;
                }

                // With demand used up, terminal conditions are still checked without polling, so
                // completion reaches downstream even when requested is 0.
                if (e == r) {
                    if (cancelled) {
                        clearQueue();
                        return;
                    }

                    if (!delayErrorsFlag) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            clearQueue();
                            errors.tryTerminateAndSuccess(child);
                            return;
                        }
                    }
                    boolean done = active.get() == 0;
                    ItemQueue<R> q = queue.get();
                    boolean empty = q == null || q.isEmpty();
                    if (done && empty) {
                        errors.tryTerminateAndSuccess(child);
                        return;
                    }
                }

                // Reduces demand by the e items delivered and, in bounded mode, asks upstream for
                // e more. For example, r=3 with 5 queued emits 3, drops requested to 0 and
                // requests 3.
                if (e != 0L) {
                    RequestCounter.subtractCapped(requested, e);
                    if (maxConcurrencyValue != Integer.MAX_VALUE) {
                        upstream.request(e);
                    }
                }

                // If more drain calls arrived during this pass, missed stays non-zero and the loop
                // runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Two threads may each create a queue; only the one whose compareAndSet wins installs it,
         * and the other returns the installed queue.
         */
        public ItemQueue<R> getOrCreateQueue() {
            ItemQueue<R> q = queue.get();
            if (q != null) {
                return q;
            }
            q = new ItemQueue<>(StreamSource.bufferSize());
            if (queue.compareAndSet(null, q)) {
                return q;
            }
            return queue.get();
        }

        public void innerSuccess(InnerObserver inner) {
            disposables.remove(inner);

            // Fast path: moving the counter from 0 to 1 makes this thread the only emitter, so it
            // can check termination directly.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    boolean d = active.decrementAndGet() == 0;

                    if (isDone(d, queue.get())) {
                        errors.tryTerminateAndSuccess(downstream);
                        return;
                    }

                    // A finished inner frees one concurrency slot, so one more upstream item is
                    // requested.
                    if (maxConcurrencyValue != Integer.MAX_VALUE) {
                        upstream.request(1);
                    }

                    // Gives up the emitter role; a non-zero result means other signals arrived and
                    // must be drained.
                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                    return;
                }
            }

            // Slow path while another thread is emitting: release the slot and let that thread's
            // drain see it.
            active.decrementAndGet();
            if (maxConcurrencyValue != Integer.MAX_VALUE) {
                upstream.request(1);
            }
            drain();
        }

        public void innerError(InnerObserver inner, Throwable e) {
            disposables.remove(inner);
            if (errors.tryAddThrowable(e)) {
                // Without error delay, the upstream and all inners are stopped; with delay, the
                // failed inner frees a slot as a completion would.
                if (!delayErrorsFlag) {
                    upstream.cancel();
                    disposables.refresh();
                } else {
                    if (maxConcurrencyValue != Integer.MAX_VALUE) {
                        upstream.request(1);
                    }
                }

                active.decrementAndGet();
                drain();
            }
        }

        public void innerNext(InnerObserver inner, R value) {
            disposables.remove(inner);
            // Fast path: while holding the emitter role, the value goes straight downstream if
            // there is demand, otherwise into the queue.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    boolean d = active.decrementAndGet() == 0;
                    if (requested.get() != 0) {
                        downstream.onNext(value);

                        // Checked after emitting, since this may have been the last result.
                        if (isDone(d, queue.get())) {
                            errors.tryTerminateAndSuccess(downstream);
                            return;
                        }

                        RequestCounter.subtractCapped(requested, 1);
                        if (maxConcurrencyValue != Integer.MAX_VALUE) {
                            upstream.request(1);
                        }
                    } else {
                        ItemQueue<R> q = getOrCreateQueue();

                        // Offers are made under the queue's lock because the fast and slow paths
                        // on different threads can both add to it.
                        synchronized (q) {
                            q.offer(value);
                        }
                    }
                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                    return;
                }
            }

            // Slow path: queue the value first, then release the slot, then try to take the
            // emitter role; if another thread holds that role, its loop picks the value up.
            ItemQueue<R> q = getOrCreateQueue();

            synchronized (q) {
                q.offer(value);
            }
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        public static boolean isDone(boolean outerDone, ItemQueue<?> queue) {
            return outerDone && (queue == null || queue.isEmpty());
        }

        /**
         * Holds one inner source's handle and forwards that source's single signal to the parent,
         * passing itself so the parent can remove it from disposables.
         */
        public final class InnerObserver extends AtomicReference<RefreshableState> implements ResultObserver2<R>, RefreshableState {

            @Override
            public void onSubscribe(RefreshableState d) {
                DisposableRefs.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerNext(this, value);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerSuccess(this);
            }

            @Override
            public void refresh() {
                // Disposes this inner's stored handle.
                DisposableRefs.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableRefs.isDisposed(get());
            }
        }
    }
}
