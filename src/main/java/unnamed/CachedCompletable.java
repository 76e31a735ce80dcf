/*
 * Caches the single terminal signal of a source so it runs once and replays to every subscriber.
 * The first subscriber that is still active after joining triggers the source. Subscribers are
 * kept in a copy-on-write array held in an AtomicReference. When the source finishes, the array is
 * swapped for TERMINATED and each still-active subscriber is signalled. A subscriber that arrives
 * after that swap is answered at once from the stored error, or with completion if no error was
 * stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CachedCompletable extends ActionHandler implements ActionContext {

    public final ResultCallback17 source;

    /**
     * Holds the current subscribers, EMPTY, or TERMINATED once a terminal signal has arrived.
     * States are told apart by identity, since EMPTY and TERMINATED are both zero-length arrays.
     */
    public final AtomicReference<InnerObserver[]> observers;

    public static final InnerObserver[] EMPTY = new InnerObserver[0];

    public static final InnerObserver[] TERMINATED = new InnerObserver[0];

    /**
     * Ensures source.onResult(this) runs at most once, even with concurrent subscribers.
     */
    public final AtomicBoolean subscribed;

    /**
     * Written before the swap to TERMINATED, so a thread that later reads TERMINATED from the
     * reference also sees this value.
     */
    public Throwable error;

    public CachedCompletable(ResultCallback17 source) {
        this.source = source;
        this.observers = new AtomicReference<>(EMPTY);
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public void subscribeActual(ActionContext observer) {
        InnerObserver inner = new InnerObserver(observer);
        // onSubscribe runs before add, so the downstream can dispose the inner observer through
        // refresh before it joins the array.
        observer.onSubscribe(inner);
        if (add(inner)) {
            // Handles a dispose that happened during onSubscribe: refresh may have run before add,
            // so its remove found nothing, and the entry is removed here instead.
            if (inner.isReady()) {
                remove(inner);
            }
            if (subscribed.compareAndSet(false, true)) {
                source.onResult(this);
            }
        } else {
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Appends by copying into a new array one slot longer and retrying the CAS until no other
     * thread has changed the array; it returns false once terminated.
     */
    public boolean add(InnerObserver inner) {
        for (;;) {
            InnerObserver[] a = observers.get();
            if (a == TERMINATED) {
                return false;
            }
            int n = a.length;

            InnerObserver[] b = new InnerObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;

            if (observers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Removes by copying every element except the match, retrying on CAS failure. After
     * termination this does nothing, because TERMINATED has length zero.
     */
    public void remove(InnerObserver inner) {
        for (;;) {
            InnerObserver[] a = observers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == inner) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            InnerObserver[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerObserver[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Example: with n=3 and j=1, a[0] goes to b[0] and a[2] goes to b[1].
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (observers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        // getAndSet hands each subscriber list to exactly one terminal call and makes later add
        // calls fail.
        for (InnerObserver inner : observers.getAndSet(TERMINATED)) {
            // Skips subscribers whose flag was set by refresh, meaning they were disposed.
            if (!inner.get()) {
                inner.downstream.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        for (InnerObserver inner : observers.getAndSet(TERMINATED)) {
            if (!inner.get()) {
                inner.downstream.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(RefreshableState d) {
        // not needed
    }

    /**
     * The AtomicBoolean value is the disposed flag. Its compareAndSet lets refresh flip it and
     * remove the entry only once.
     */
    public final class InnerObserver extends AtomicBoolean implements RefreshableState {

        public final ActionContext downstream;

        public InnerObserver(ActionContext downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isReady() {
            return get();
        }

        @Override
        public void refresh() {
            if (compareAndSet(false, true)) {
                remove(this);
            }
        }
    }
}
