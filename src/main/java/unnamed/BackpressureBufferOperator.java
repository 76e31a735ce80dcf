/*
 * Buffers items from an upstream that is asked for Long.MAX_VALUE items at once, and hands them on
 * only as fast as the downstream requests them. The inner subscriber queues each item in a bounded
 * or unbounded queue, and drain() sends queued items while the request count allows. A
 * work-in-progress counter inherited from SubscriberBase makes sure only one thread drains at a
 * time. When the downstream sets bit 2 in getPosition, the subscriber stops draining. From then
 * on, each onNext just sends null downstream as a signal, and the downstream pulls the items
 * itself through poll().
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.annotations.Nullable;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureBufferOperator<T> extends UpstreamObservable<T, T> {
    public final int bufferSize;

    public final boolean unbounded;

    public final boolean delayError;

    public final Action onOverflow;

    public BackpressureBufferOperator(Publisher<T> source, int bufferSize, boolean unbounded, boolean delayError, Action onOverflow) {
        super(source);
        this.bufferSize = bufferSize;
        this.unbounded = unbounded;
        this.delayError = delayError;
        this.onOverflow = onOverflow;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        // Each subscription gets its own subscriber, queue and request counter, so no state is
        // shared between subscribers.
        source.subscribe(new BackpressureBufferSubscriber<T>(s, bufferSize, unbounded, delayError, onOverflow));
    }

    public static final class BackpressureBufferSubscriber<T> extends SubscriberBase<T>
            implements ReactiveSubscriber<T> {
        public DemandControl upstream;

        public final NullableQueue<T> queue;

        public final boolean delayError;

        public final Action onOverflow;

        /**
         * Written before done is set, and read only after done has been read, so a drain that sees
         * done also sees the error.
         */
        public Throwable error;
        public volatile boolean done;

        public volatile boolean cancelled;

        public final Observer2<? super T> downstream;

        /**
         * Outstanding downstream demand; Long.MAX_VALUE means unbounded, and drain never lowers it
         * in that case.
         */
        public final AtomicLong requested = new AtomicLong();

        /**
         * Set once by getPosition when bit 2 is requested; after that, items and terminal events
         * go straight to the downstream without drain.
         */
        public boolean outputFenced;

        public BackpressureBufferSubscriber(Observer2<? super T> actual, int bufferSize, boolean unbounded,
                                     boolean delayError, Action onOverflow) {
            this.downstream = actual;
            this.onOverflow = onOverflow;
            this.delayError = delayError;
            NullableQueue<T> q;

            if (unbounded) {
                q = new UnboundedQueue<T>(bufferSize);
            } else {
                q = new BoundedQueue<T>(bufferSize);
            }
            this.queue = q;
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            if (outputFenced) {
                downstream.onError(t);
            } else {
                drain();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            if (outputFenced) {
                downstream.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                if (!outputFenced) {
                    // clear only when no drain is in progress
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public void clear() {
            queue.clear();
        }

        /**
         * Returns true when the stream must stop. With delayError, an error waits until the queue
         * is empty. Without it, an error clears the queue and is sent at once, while normal
         * completion still waits for empty.
         */
        public boolean checkTerminated(boolean d, boolean empty, Observer2<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        queue.clear();
                        a.onError(e);
                        return true;
                    } else
                    if (empty) {
                        a.onComplete();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public void onNext(T t) {
            // A false return from offer means the bounded queue is full. The subscriber then
            // cancels upstream, runs onOverflow, and ends with an error, keeping any exception
            // thrown by onOverflow as its cause. Fatal errors are rethrown by
            // Exceptions.throwIfFatal instead.
            if (!queue.offer(t)) {
                upstream.cancel();
                RuntimeException error = new ApplicationException("Buffer is full");
                try {
                    onOverflow.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    error.initCause(ex);
                }
                onError(error);
                return;
            }
            if (outputFenced) {
                downstream.onNext(null);
            } else {
                drain();
            }
        }


        public void drain() {
            // Only the caller that moves the counter from 0 drains; any other call just bumps the
            // counter, and that bump makes the running loop go around once more.
            if (getAndIncrement() == 0) {
                NullableQueue<T> q = queue;
                Observer2<? super T> a = downstream;
                int missed = 1;
                for (;;) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }

                    long r = requested.get();
                    boolean unbounded = r == Long.MAX_VALUE;
                    long e = 0;

                    // Example: with r = 3 and five items queued, three are emitted, then e == r,
                    // termination is checked again, and requested drops by 3, leaving two items
                    // queued for the next request.
                    while (e != r) {
                        boolean d = done;
                        T v = q.poll();
                        boolean empty = v == null;

                        if (checkTerminated(d, empty, a)) {
                            return;
                        }

                        if (empty) {
                            break;
                        }

                        a.onNext(v);

                        e++;
                    }

                    if (e == r) {
                        if (checkTerminated(done, q.isEmpty(), a)) {
                            return;
                        }
                    }

                    if (e != 0 && !unbounded) {
                        requested.addAndGet(-e);
                    }

                    // Subtracts the passes this loop has covered; a nonzero result means more
                    // signals came in while it ran, so it loops again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }

        @Override
        public void onSubscribe(DemandControl s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // The upstream is asked for everything up front; the queue absorbs any gap between
                // that and the downstream's own requests.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void request(long n) {
            // Requests are ignored once outputFenced is set, because the downstream then pulls
            // items via poll itself.
            if (!outputFenced && SubscriptionHelper.validateRequest(n)) {
                RequestCounter.addCapped(requested, n);
                drain();
            }
        }

        @Override
        public int getPosition(int requestedMode) {
            // Only bit 2 is accepted; any other mode returns 0 and the subscriber keeps draining
            // on its own.
            if ((requestedMode & 2) != 0) {
                outputFenced = true;
                return 2;
            }
            return 0;
        }

        @Nullable
        @Override
        public T poll() {
            return queue.poll();
        }
    }
}
