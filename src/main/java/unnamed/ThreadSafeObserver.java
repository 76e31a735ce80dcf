/*
 * Wraps a downstream Observer so that onNext, onError and onComplete reach it one at a time, even
 * when called from several threads. The thread that sets emitting under the lock delivers its
 * signal directly, outside the lock. Signals arriving meanwhile are wrapped with NotificationLite
 * and appended to queue, which the emitting thread drains afterwards. onSubscribe must run first,
 * because isDisposed and refresh use upstream.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Serialize access to a downstream observer, making sure calls do not happen
 * concurrently.
 *
 * @param <T> the value type emitted
 */
public final class ThreadSafeObserver<T> implements Observer<T>, RefreshableState {

    public final Observer<? super T> downstream;

    public final boolean delayErrors;

    public RefreshableState upstream;

    public boolean emitting;

    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so that the unsynchronized fast-path checks can see a terminal state without taking
     * the lock.
     */
    public volatile boolean done;

    public ThreadSafeObserver(@NonNull Observer<? super T> downstream) {
        this(downstream, false);
    }

    public ThreadSafeObserver(@NonNull Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayErrors = delayError;
    }


    @Override
    public void onSubscribe(@NonNull RefreshableState d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }


    @Override
    public boolean isDisposed() {
        return upstream.isReady();
    }

    @Override
    public void onNext(@NonNull T t) {
        if (done) {
            return;
        }

        // A null value cancels upstream and turns into an onError carrying a NullPointerException,
        // so downstream never receives null.
        if (t == null) {
            upstream.refresh();
            onError(io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock so a slow downstream does not block other producers, which
        // queue instead. drainQueue then replays whatever they queued.
        downstream.onNext(t);

        drainQueue();
    }


    @Override
    public void onError(@NonNull Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {

                // Another thread is delivering. done is set at once so later signals stop, and the
                // error is queued for that thread to deliver.
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayErrors, the error is appended after pending values, so those
                    // values reach downstream first.
                    if (delayErrors) {
                        q.add(err);
                    } else {
                        // this is the latest, report that instead
                        q.setFirst(err);
                    }
                    return;
                }
                reportError = false;
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            // done is not set on this path. The completion is recorded only in the queue, behind
            // any pending values.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void refresh() {
        done = true;
        upstream.refresh();
    }

    /**
     * Drains the queue but breaks out if the downstream
     * rejected an event.
     */
    public void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The whole batch is taken and the field cleared, so new signals go into a fresh
                // list while this batch is replayed outside the lock.
                queue = null;
            }

            // A true result ends draining with emitting still set, so no later signal is delivered
            // directly.
            if (q.forEachWhile(downstream)) {
                return;
            }
        }
    }
}
