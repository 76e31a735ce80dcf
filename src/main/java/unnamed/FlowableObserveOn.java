/*
 * Moves a stream's signals onto a worker from the given scheduler while honouring downstream
 * demand. Upstream items go into a queue, which is either its own bounded queue or the upstream
 * itself when fused. Every signal calls trySchedule, whose counter lets one drain run on the
 * worker at a time while later calls only record missed work. The drain emits up to the requested
 * amount, replenishes upstream in batches of limit and ends through checkTerminated. A conditional
 * variant lets items the downstream rejects count toward replenishing upstream without using up
 * demand.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.exceptions.QueueOverflowException;

public final class FlowableObserveOn<T> extends UpstreamObservable<T, T> {

    public final Scheduler2 scheduler;

    public final boolean delayError;

    public final int prefetch;

    public FlowableObserveOn(FlowSource<T> source, Scheduler2 scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        // Each subscription gets its own worker, which is disposed on cancel or termination.
        Scheduler2.Worker worker = scheduler.createWorker();

        // Conditional downstreams get a subscriber that calls tryOnNext, so items they reject do
        // not use up requested demand.
        if (s instanceof FilteringSubscriber) {
            source.subscribe(new ObserveOnConditionalSubscriber<>((FilteringSubscriber<? super T>) s, worker, delayError, prefetch));
        } else {
            source.subscribe(new ObserveOnSubscriber<>(s, worker, delayError, prefetch));
        }
    }

    public abstract static class BaseObserveOnSubscriber<T> extends SubscriberBase<T>
    implements ReactiveSubscriber<T>, Runnable {

        public final Scheduler2.Worker worker;

        public final boolean delayError;

        public final int prefetch;

        /**
         * Replenish threshold of three quarters of prefetch: prefetch 128 gives 128 - 32 = 96, and
         * prefetch 1 gives 1.
         */
        public final int limit;

        /**
         * Outstanding downstream demand, capped at Long.MAX_VALUE, which the drain treats as
         * unbounded.
         */
        public final AtomicLong requested;
        public DemandControl upstream;

        /**
         * Either a BoundedArrayQueue sized to prefetch or, under fusion, the upstream subscription
         * itself.
         */
        public DrainQueue<T> queue;

        public volatile boolean cancelled;

        /**
         * Written after error, so a drain that sees done as true also sees the error.
         */
        public volatile boolean done;
        public Throwable error;

        /**
         * 1 when the upstream fused synchronously, so its queue holds every item and ends with
         * null; 2 when it fused asynchronously and signals through onNext; 0 otherwise.
         */
        public int fusionMode;

        /**
         * Items emitted since the last replenish, carried between drain passes; in output-fused
         * mode poll uses it as the replenish count.
         */
        public long consumedIndex;

        /**
         * True once the downstream has fused with this subscriber and pulls items itself through
         * poll.
         */
        public boolean outputFused;

        public BaseObserveOnSubscriber(Scheduler2.Worker worker, boolean delayError, int prefetch) {
            this.worker = worker;
            this.delayError = delayError;
            this.prefetch = prefetch;
            this.requested = new AtomicLong();
            this.limit = prefetch - (prefetch >> 2);
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal cannot go downstream, so the error goes to the global
            // RxJavaPlugins handler instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // error is written before done so that the volatile write of done publishes it.
            error = t;
            done = true;
            trySchedule();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                trySchedule();
            }
        }

        @Override
        public final void cancel() {
            // Cancel is idempotent; only the first call releases the upstream and the worker.
            if (cancelled) {
                return;
            }
            cancelled = true;

            upstream.cancel();
            worker.dispose();

            // When output is fused, the downstream owns the queue. Otherwise the queue is cleared
            // here only if no drain was running, and the increment also stops later trySchedule
            // calls from scheduling. A running drain sees cancelled and clears the queue itself.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        /**
         * Returns true when the drain must stop. With delayError, done ends the stream only once
         * the queue is empty; without it, a stored error ends it at once and discards queued
         * items, while completion still waits for empty. Setting cancelled keeps any later pass
         * from emitting.
         */
        public final boolean checkTerminated(boolean d, boolean empty, Observer2<?> a) {
            if (cancelled) {
                clear();
                return true;
            }
            if (d) {
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        cancelled = true;
                        clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            // In asynchronous fusion the item already sits in the upstream's queue, so t is
            // ignored and only a drain is triggered.
            if (fusionMode == 2) {
                trySchedule();
                return;
            }

            // A rejected offer cancels the upstream and fails the stream with a
            // QueueOverflowException, which the drain then delivers.
            if (!queue.offer(t)) {
                upstream.cancel();
                error = new QueueOverflowException("Queue is full?!");
                done = true;
            }
            trySchedule();
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final void request(long n) {
            // SubscriptionChecks rejects invalid amounts; valid ones raise demand and start a
            // drain.
            if (SubscriptionChecks.isValidRequest(n)) {
                RequestCounter.addCapped(requested, n);
                trySchedule();
            }
        }

        @Override
        public final int getPosition(int requestedMode) {
            // Only asynchronous fusion (bit 2) is accepted; after that, run only signals the
            // downstream, which pulls items through poll. Any other request gets 0, meaning no
            // fusion.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        public final void trySchedule() {
            // Only the caller that moves the counter from 0 schedules the drain; other callers
            // only raise it, so the running drain loops again.
            if (getAndIncrement() != 0) {
                return;
            }

            worker.schedule2(this);
        }

        @Override
        public final void run() {
            // Fused output takes priority; otherwise the upstream's fusion mode picks the drain.
            if (outputFused) {
                runBackfused();
            } else {
                if (fusionMode == 1) {
                    runSync();
                } else {
                    runSubscriber();
                }
            }
        }

        /**
         * Drains the queue while only a single thread is in drain mode (guarded by
         * {@link #getAndIncrement()}) and the upstream is not in synchronous fusion mode.
         */
        public abstract void runSubscriber();

        /**
         * Signals the downstream while only a single thread is in drain mode (guarded by
         * {@link #getAndIncrement()}) and the output is fused ({@link #outputFused} is true).
         */
        public abstract void runBackfused();

        /**
         * Drains the queue while only a single thread is in drain mode (guarded by
         * {@link #getAndIncrement()}) and the upstream is in synchronous fusion mode.
         */
        public abstract void runSync();
    }

    public static final class ObserveOnSubscriber<T> extends BaseObserveOnSubscriber<T> {

        public final Observer2<? super T> downstream;

        public ObserveOnSubscriber(Observer2<? super T> actual, Scheduler2.Worker worker,
                boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(DemandControl s) {
            if (SubscriptionChecks.validateSubscription(upstream, s)) {
                upstream = s;

                if (s instanceof FusedSubscription) {
                    FuseableQueue f = (FusedSubscription) s;

                    // Asks the upstream to fuse; its answer decides the queue and whether this
                    // subscriber requests from upstream.
                    int m = f.requestFusion(7);

                    if (m == 1) {
                        fusionMode = 1;
                        queue = f;
                        // A synchronous upstream already holds every item, so the stream counts as
                        // done and nothing is requested.
                        done = true;

                        downstream.onSubscribe(this);
                        return;
                    }

                    if (m == 2) {
                        fusionMode = 2;
                        queue = f;

                        // Downstream onSubscribe comes before the upstream request, so the
                        // downstream is in place before any item can arrive.
                        downstream.onSubscribe(this);

                        s.request(prefetch);

                        return;
                    }
                }

                // Without fusion, items are buffered in a queue of prefetch slots.
                queue = new BoundedArrayQueue<>(prefetch);

                downstream.onSubscribe(this);

                s.request(prefetch);
            }
        }

        @Override
        public void runSubscriber() {
            int missed = 1;

            Observer2<? super T> a = downstream;
            DrainQueue<T> q = queue;
            // e resumes from the previous pass, so a partial batch keeps counting toward limit.
            long e = consumedIndex;

            for (;;) {
                long r = requested.get();

                while (e != r) {
                    // done is read before polling: if it was true and the poll returns null, no
                    // further item can still arrive.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ThrowableChecks.throwIfFatal(ex);
                        // A failing poll cancels the upstream, drops the buffer and ends the
                        // stream with that error.
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    e++;
                    // With limit 96, after the 96th emitted item requested drops by 96 (unless
                    // unbounded) and 96 more are requested upstream. Subtracting keeps e and r
                    // counted from the same point.
                    if (e == limit) {
                        if (r != Long.MAX_VALUE) {
                            r = requested.addAndGet(-e);
                        }
                        upstream.request(e);
                        e = 0L;
                    }
                }

                // With no demand left, the stream can still terminate here, so completion does not
                // wait for a new request.
                if (e == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                int w = get();
                // If no new signals arrived during the pass, e is saved and the counter released;
                // otherwise the loop runs again with the new count.
                if (missed == w) {
                    consumedIndex = e;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        @Override
        public void runBackfused() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                // done is read before signalling, so the terminal event follows a signal that
                // already covered every queued item.
                boolean d = done;

                // No item is passed; the null only tells the fused downstream to poll.
                downstream.onNext(null);

                if (d) {
                    cancelled = true;

                    Throwable e = error;
                    if (e != null) {
                        downstream.onError(e);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void runSync() {
            int missed = 1;

            Observer2<? super T> a = downstream;
            DrainQueue<T> q = queue;
            // In synchronous fusion nothing is ever requested upstream, so e only tracks emissions
            // against demand.
            long e = consumedIndex;

            for (;;) {

                long r = requested.get();

                while (e != r) {
                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        ThrowableChecks.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    // Checked after each poll because a cancel can arrive from the downstream's
                    // onNext or from another thread.
                    if (cancelled) {
                        return;
                    }

                    // A null poll from a synchronous queue marks its end.
                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    a.onNext(t);

                    e++;
                }

                if (cancelled) {
                    return;
                }

                // Demand ran out; if nothing remains, the stream completes now rather than after
                // another request.
                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                consumedIndex = e;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        @Nullable
        public T poll() throws Throwable {
            // Pull path for a fused downstream: it counts taken items and requests limit more
            // upstream each time the count reaches limit. For example, with limit 96 the 96th poll
            // calls request(96) and resets the count to 0. A synchronous upstream is never
            // requested from.
            T v = queue.poll();

            if (v != null && fusionMode != 1) {
                long i = consumedIndex + 1;
                if (i == limit) {
                    consumedIndex = 0;
                    upstream.request(i);
                } else {
                    consumedIndex = i;
                }
            }

            return v;
        }
    }

    public static final class ObserveOnConditionalSubscriber<T> extends BaseObserveOnSubscriber<T> {

        public final FilteringSubscriber<? super T> downstream;

        /**
         * Items polled since the last replenish, counted whether or not the downstream accepted
         * them; in this class consumedIndex counts only accepted items against demand.
         */
        public long consumed;

        public ObserveOnConditionalSubscriber(FilteringSubscriber<? super T> actual, Scheduler2.Worker worker,
                boolean delayError, int prefetch) {
            super(worker, delayError, prefetch);
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(DemandControl s) {
            if (SubscriptionChecks.validateSubscription(upstream, s)) {
                upstream = s;

                if (s instanceof FusedSubscription) {
                    FuseableQueue f = (FusedSubscription) s;

                    int m = f.requestFusion(7);

                    if (m == 1) {
                        fusionMode = 1;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);
                        return;
                    }

                    if (m == 2) {
                        fusionMode = 2;
                        queue = f;

                        downstream.onSubscribe(this);

                        s.request(prefetch);

                        return;
                    }
                }

                queue = new BoundedArrayQueue<>(prefetch);

                downstream.onSubscribe(this);

                s.request(prefetch);
            }
        }

        @Override
        public void runSubscriber() {
            int missed = 1;

            FilteringSubscriber<? super T> a = downstream;
            DrainQueue<T> q = queue;
            // e and r are running totals, and this class never lowers requested, so demand is met
            // when accepted items reach it.
            long e = consumedIndex;
            long c = consumed;

            for (;;) {
                long r = requested.get();

                while (e != r) {
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        ThrowableChecks.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // A rejected item uses no demand but still counts toward replenishing
                    // upstream; with limit 96, 96 polled items trigger request(96) even if only 90
                    // were accepted.
                    if (a.tryOnNext(v)) {
                        e++;
                    }

                    c++;
                    if (c == limit) {
                        upstream.request(c);
                        c = 0;
                    }
                }

                if (e == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                // Both counters are saved on every pass before the work counter is released.
                consumedIndex = e;
                consumed = c;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void runBackfused() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;

                downstream.onNext(null);

                if (d) {
                    cancelled = true;

                    Throwable e = error;
                    if (e != null) {
                        downstream.onError(e);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void runSync() {
            int missed = 1;

            FilteringSubscriber<? super T> a = downstream;
            DrainQueue<T> q = queue;
            long e = consumedIndex;

            for (;;) {

                long r = requested.get();

                while (e != r) {
                    T t;

                    try {
                        t = q.poll();
                    } catch (Throwable ex) {
                        ThrowableChecks.throwIfFatal(ex);
                        cancelled = true;
                        upstream.cancel();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return;
                    }

                    // In synchronous mode, rejected items are skipped without using demand.
                    if (a.tryOnNext(t)) {
                        e++;
                    }
                }

                if (cancelled) {
                    return;
                }

                if (q.isEmpty()) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return;
                }

                consumedIndex = e;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        @Nullable
        public T poll() throws Throwable {
            // The loop returns on its first pass; here consumed, not consumedIndex, drives
            // replenishment.
            for (;;) {
                T v = queue.poll();
                if (v != null) {
                    if (fusionMode != 1) {
                        long i = consumed + 1;

                        if (i == limit) {
                            consumed = 0;
                            upstream.request(i);
                        } else {
                            consumed = i;
                        }
                    }
                }
                return v;
            }
        }

    }
}
