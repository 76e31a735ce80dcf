/*
 * Multicasts one upstream subscription to many observers. currentConnection holds the active
 * PublishSubscriber. subscribeActual attaches an InnerSubscription to it, creating one if needed,
 * but does not subscribe upstream. connect installs a fresh connection when none exists or the
 * current one has terminated. It hands the connection to the consumer and subscribes upstream only
 * for the first caller that marks it connected. Observers receive only items emitted while they
 * are in the array. After termination, later subscribers to the same connection get its stored
 * error or onComplete until resetIfDisposed clears it.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedPublisher<T> extends ObservableBase<T> {

    public final ObservableSource<T> source;
    /**
     * Null until the first subscribe or connect, and again after the connection's refresh or
     * resetIfDisposed clears it.
     */
    public final AtomicReference<PublishSubscriber<T>> currentConnection;

    public SharedPublisher(ObservableSource<T> source) {
        this.source = source;
        currentConnection = new AtomicReference<>();
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {
        PublishSubscriber<T> connection;
        do {
            
            connection = currentConnection.get();
            // A connection created here is idle until connect; if the compareAndSet loses a race,
            // the loop rereads and uses the winner's connection.
            if (connection == null) {
                PublishSubscriber<T> newConnection = new PublishSubscriber<>(currentConnection);

                if (!currentConnection.compareAndSet(connection, newConnection)) {
                    continue;
                }

                connection = newConnection;
            }

            break;
        } while (true);

        InnerSubscription<T> inner = new InnerSubscription<>(downstream, connection);
        // onSubscribe runs before add, so the downstream can dispose inside onSubscribe.
        downstream.onSubscribe(inner);

        if (connection.add(inner)) {
            // If the downstream disposed during onSubscribe, its remove ran before the add and
            // found nothing, so the entry is removed again here.
            if (inner.isReady()) {
                connection.remove(inner);
            }
        } else {
            // add fails only on a terminated connection, so its terminal signal is replayed: the
            // stored error, or onComplete when there is none, as after refresh.
            Throwable ex = connection.error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public void connect(ThrowingConsumer<? super RefreshableState> consumer) {
        for (;;) {

            PublishSubscriber<T> connection = currentConnection.get();
            
            // A terminated connection is replaced, so connecting again starts a new upstream
            // subscription.
            if (connection == null || connection.isReady()) {

                PublishSubscriber<T> freshConnection = new PublishSubscriber<>(currentConnection);
                if (!currentConnection.compareAndSet(connection, freshConnection)) {
                    continue;
                }

                connection = freshConnection;
            }
            
            // Only the caller that flips connected from false to true subscribes upstream; the
            // plain get first skips the compareAndSet once it is already connected.
            boolean doConnect = !connection.connected.get() && connection.connected.compareAndSet(false, true);
            
            try {
                // The consumer receives the connection before the upstream subscription, so it
                // holds the handle even if upstream emits synchronously. Fatal errors are
                // rethrown, and others are rethrown through wrapOrThrow.
                consumer.accept(connection);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(ex);
            }

            if (doConnect) {
                source.subscribe(connection);
            }

            break;
        }
    }

    @Override
    public void resetIfDisposed() {
        PublishSubscriber<T> connection = currentConnection.get();
        // Only a terminated connection is cleared, and the compareAndSet leaves any newer
        // connection installed by another thread in place.
        if (connection != null && connection.isReady()) {
            currentConnection.compareAndSet(connection, null);
        }
    }

    /**
     * Extends AtomicReference of the observer array and updates it copy-on-write; TERMINATED_ARRAY
     * marks the end of the connection.
     */
    public static final class PublishSubscriber<T> extends AtomicReference<InnerSubscription<T>[]> implements Observer<T>, RefreshableState {

        public final AtomicReference<PublishSubscriber<T>> parent;
        public final AtomicBoolean connected;

        /**
         * Written before getAndSet publishes TERMINATED_ARRAY, so a subscriber whose add fails
         * afterwards sees the error.
         */
        public Throwable error;

        public final AtomicReference<RefreshableState> upstream;

        public PublishSubscriber(AtomicReference<PublishSubscriber<T>> parent) {
            this.connected = new AtomicBoolean();
            this.parent = parent;
            this.upstream = new AtomicReference<>();
            this.lazySet(EMPTY_ARRAY);
        }

        public void onSubscribe(RefreshableState ms) {
            // Keeps the upstream disposable so refresh can dispose it.
            DisposableHelper.set(this.upstream, ms);
        }

        public void onNext(T t) {
            // Emits to a snapshot of the array, so an observer added during this call starts with
            // the next item.
            InnerSubscription<T>[] subscribers = this.get();

            for (InnerSubscription<T> inner : subscribers) {
                inner.downstream.onNext(t);
            }
        }

        public void onError(Throwable ex) {

            // An error arriving after the upstream is marked disposed goes to
            // RxJavaPlugins.onError instead of the observers.
            if (this.upstream.get() != DisposableHelper.DISPOSED) {
                this.error = ex;
                this.upstream.lazySet(DisposableHelper.DISPOSED);
                // getAndSet takes the current observers and blocks further adds in one atomic
                // step.
                InnerSubscription<T>[] subscribers = this.getAndSet(TERMINATED_ARRAY);

                for (InnerSubscription<T> inner : subscribers) {
                    inner.downstream.onError(ex);
                }
            } else {
                RxJavaPlugins.onError(ex);
            }

        }

        public void onComplete() {
            this.upstream.lazySet(DisposableHelper.DISPOSED);
            InnerSubscription<T>[] subscribers = this.getAndSet(TERMINATED_ARRAY);

            for (InnerSubscription<T> inner : subscribers) {
                inner.downstream.onComplete();
            }

        }

        public boolean add(InnerSubscription<T> inner) {
            InnerSubscription<T>[] current;
            InnerSubscription<T>[] update;
            // Copies the array with the new entry appended, retrying on a lost race; for example,
            // two observers become an array of three.
            do {
                current = this.get();
                if (current == TERMINATED_ARRAY) {
                    return false;
                }

                int n = current.length;
                update = new InnerSubscription[n + 1];
                System.arraycopy(current, 0, update, 0, n);
                update[n] = inner;
            } while (!this.compareAndSet(current, update));

            return true;
        }

        public void remove(InnerSubscription<T> inner) {
            InnerSubscription<T>[] current;
            InnerSubscription<T>[] next;
            do {
                current = this.get();
                int n = current.length;
                // Both EMPTY_ARRAY and TERMINATED_ARRAY have length zero, so removal after
                // termination does nothing.
                if (n == 0) {
                    return;
                }

                int j = -1;

                int i;
                for (i = 0; i < n; ++i) {
                    if (current[i] == inner) {
                        j = i;
                        break;
                    }
                }

                if (j < 0) {
                    return;
                }

                // Removing the last observer reuses EMPTY_ARRAY. Otherwise, with n of 3 and j of
                // 1, element 0 is copied, then element 2 moves to index 1.
                if (n == 1) {
                    next = EMPTY_ARRAY;
                } else {
                    next = new InnerSubscription[n - 1];
                    System.arraycopy(current, 0, next, 0, j);
                    System.arraycopy(current, j + 1, next, j, n - j - 1);
                }
            } while (!this.compareAndSet(current, next));
        }

        public void refresh() {
            // Terminates the array so no add succeeds, detaches from the parent only if still
            // current, then disposes the upstream.
            this.getAndSet(TERMINATED_ARRAY);
            this.parent.compareAndSet(this, null);
            DisposableHelper.dispose(this.upstream);
        }

        public boolean isReady() {
            // Compares identity, since EMPTY_ARRAY and TERMINATED_ARRAY are distinct objects of
            // equal length.
            return this.get() == TERMINATED_ARRAY;
        }

        public static final InnerSubscription[] EMPTY_ARRAY = new InnerSubscription[0];
        public static final InnerSubscription[] TERMINATED_ARRAY = new InnerSubscription[0];
    }

    public static final class InnerSubscription<T> extends AtomicReference<PublishSubscriber<T>> implements RefreshableState {
        public final Observer<? super T> downstream;

        public InnerSubscription(Observer<? super T> downstream, PublishSubscriber<T> parent) {
            this.downstream = downstream;
            this.lazySet(parent);
        }

        public void refresh() {
            // getAndSet to null makes only the first refresh call remove; later calls find null
            // and do nothing.
            PublishSubscriber<T> parent = this.getAndSet(null);
            if (parent != null) {
                parent.remove(this);
            }

        }

        public boolean isReady() {
            return this.get() == null;
        }
    }
}
