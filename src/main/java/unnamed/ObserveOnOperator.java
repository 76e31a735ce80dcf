/*
 * Moves delivery of an observable stream onto a scheduler worker. ObserveOnSubscriber queues
 * upstream signals and uses its inherited counter as a work-in-progress count. Only one drain
 * therefore runs on the worker at a time, and later signals just make the running drain loop
 * again. Upstream may be fused in as the queue itself, and downstream may fuse with this
 * subscriber, in which case run only signals that items are available. delayError decides whether
 * an error waits until the queued items are delivered.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.Nullable;

public final class ObserveOnOperator<T> extends AbstractUpstreamOperator<T, T> {
    public final Scheduler2 scheduler;

    public final boolean delayError;

    public final int prefetch;

    public ObserveOnOperator(ObservableSource<T> source, Scheduler2 scheduler, boolean delayError, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        Scheduler2 scheduler = this.scheduler;
        // A TimedScheduler gets no hop: the downstream observer subscribes straight to the source.
        if (scheduler instanceof TimedScheduler) {
            source.subscribe(t);
        } else {
            Scheduler2.Worker converted = scheduler.createWorker();

            source.subscribe(new ObserveOnSubscriber<>(t, converted, delayError, prefetch));
        }
    }

    public static final class ObserveOnSubscriber<T> extends NonOfferableCounter<T> implements Observer<T>, Runnable {

        public final Observer<? super T> downstream;

        public final Scheduler2.Worker worker;

        public final boolean delayError;

        /**
         * Capacity of the SpscArrayQueue used when upstream does not fuse.
         */
        public final int bufferSize;

        /**
         * Either the fused upstream or the local SpscArrayQueue; it is set in onSubscribe before
         * downstream is told.
         */
        public SimpleQueue<T> queue;

        public RefreshableState upstream;

        /**
         * Written before the volatile done flag, so a drain that sees done also sees the error.
         */
        public Throwable error;

        public volatile boolean done;

        /**
         * Set by disposal or by terminal delivery; once it is true, drains stop and clear the
         * queue.
         */
        public volatile boolean cancelled;

        /**
         * 0 without fusion, otherwise 1 or 2 as described in onSubscribe.
         */
        public int sourceMode;

        /**
         * True once downstream has requested async fusion; run then uses drainFused.
         */
        public boolean outputFused;
        
        public ObserveOnSubscriber(Observer<? super T> actual, Scheduler2.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(RefreshableState s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                if (s instanceof TypedDisposable) {
                    @SuppressWarnings("unchecked") TypedDisposable<T> f = (TypedDisposable<T>) s;

                    // fusion mode of the source: 1 = synchronous, 2 = asynchronous
                    int m = f.requestFusion(7);
                    // Sync fusion: every item is already available from the queue, so the stream
                    // counts as done at once and a drain is scheduled right after downstream
                    // subscribes; no onNext will follow.
                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        schedule();
                        return;
                    }
                    // Async fusion: upstream still calls onNext to signal items, but they are
                    // taken by polling the fused queue.
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Without fusion, items are buffered locally, up to bufferSize.
                queue = new SpscArrayQueue<>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In async fusion mode the item already sits in the fused queue, so it is not offered
            // again.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            schedule();
        }

        @Override
        public void refresh() {
            // Runs once. Claiming the counter succeeds only when no drain is active; an active
            // drain clears the queue itself through checkTerminated, and the raised count keeps
            // schedule from starting another. With output fusion the queue is left to the
            // downstream, which owns polling.
            if (!cancelled) {
                cancelled = true;
                upstream.refresh();
                worker.dispose();

                if (!outputFused) {
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isReady() {
            return cancelled;
        }

        public void schedule() {
            // Only the 0 to 1 transition schedules run; any other call just raises the count for
            // the active drain.
            if (getAndIncrement() == 0) {
                worker.schedule2(this);
            }
        }

        @Override
        public void run() {
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }

        public void drainFused() {
            // Example of missed accounting: a drain starts at count 1 and two more signals raise
            // it to 3. addAndGet(-1) leaves 2, so it loops again, and addAndGet(-2) then reaches 0
            // and exits.
            int missed = 1;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;

                // Without delayError, a recorded error ends the stream at once.
                if (!delayError && d && ex != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                // Null is only a signal here; the fused downstream polls the queue itself.
                downstream.onNext(null);

                if (d) {
                    cancelled = true;

                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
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
        public int requestFusion(int mode) {
            // Only async fusion is granted; a request without the 2 bit gets 0 and the normal
            // drain.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        @Nullable
        public T poll() throws Throwable {
            return queue.poll();
        }

        public void drainNormal() {
            int missed = 1;

            final SimpleQueue<T> q = queue;
            final Observer<? super T> a = downstream;

            for (; ; ) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (; ; ) {
                    // done is read before polling. It is set only after the last item is queued,
                    // so done together with an empty poll means nothing is left.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.refresh();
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
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Returns true when draining must stop, and cancellation always clears the queue. With
         * delayError, termination waits for an empty queue and then reports the error or
         * completion. Without it, an error is delivered at once and queued items are discarded,
         * while completion still waits for the queue to empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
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
    }
}
