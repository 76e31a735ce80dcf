/*
 * Runs a SingleOnSubscribe source at most once and replays its single success or error to every
 * subscriber, early or late. Waiting subscribers sit in a copy-on-write array swapped by
 * compareAndSet. When the source terminates, the array is swapped for the TERMINATED sentinel and
 * each waiting, non-disposed subscriber is signalled. Later subscribers find TERMINATED and read
 * the stored value or error directly. The wip counter lets only the first subscription start the
 * source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;

public final class CachedSingle<T> extends Single<T>
        implements ResultObserver3<T> {

    public final SingleOnSubscribe<? extends T> source;

    public final AtomicInteger wip;

    public final AtomicReference<CacheDisposable<T>[]> observers;

    public T value;
    public Throwable error;

    @SuppressWarnings("unchecked")
    public static final CacheDisposable[] EMPTY_ARRAY = new CacheDisposable[0];

    /**
     * Same length as EMPTY_ARRAY but a distinct instance. The code tells the two apart by
     * identity, so an empty live list is never taken for termination.
     */
    @SuppressWarnings("unchecked")
    public static final CacheDisposable[] TERMINATED = new CacheDisposable[0];

    public CachedSingle(SingleOnSubscribe<? extends T> source) {
        this.source = source;
        this.wip = new AtomicInteger();
        this.observers = new AtomicReference<CacheDisposable<T>[]>(EMPTY_ARRAY);
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        boolean doSubscribe;
        CacheDisposable<T> ps = new CacheDisposable<>(observer, this);
        // onSubscribe comes first so the downstream can dispose before registration; a disposal
        // made then is caught by the isReady check below.
        observer.onSubscribe(ps);

        doSubscribe = add(ps);

        if (doSubscribe) {
            if (ps.isReady()) {
                remove(ps);
            }
            // Only the call that moves wip from 0 subscribes to the source; every later subscriber
            // just waits or replays.
            if (wip.getAndIncrement() == 0) {
                source.subscribe(this);
            }
        } else {
            // value and error are plain fields, but they are written before the atomic getAndSet
            // to TERMINATED. add reaches this branch only after reading TERMINATED, so this read
            // sees them.
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onSuccess(value);
            }
        }
    }

    public boolean add(CacheDisposable<T> rs) {
        for (; ; ) {
            CacheDisposable<T>[] a = observers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;

            @SuppressWarnings("unchecked") CacheDisposable<T>[] b = new CacheDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = rs;

            if (observers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void remove(CacheDisposable<T> rs) {
        for (; ; ) {
            CacheDisposable<T>[] a = observers.get();
            int n = a.length;

            // Also covers TERMINATED, so a disposal after termination never replaces the sentinel.
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            CacheDisposable<T>[] b;

            if (n == 1) {
                b = EMPTY_ARRAY;
            } else {
                // Example: a = [x, y, z] and rs = y give j = 1. The first copy takes x, the second
                // copies z into index 1, giving [x, z].
                b = new CacheDisposable[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (observers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(RefreshableState d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable throwable) {
        error = throwable;
        // getAndSet hands the current waiters to this terminal call alone and makes any later add
        // return false at once.
        for (CacheDisposable<T> rs : observers.getAndSet(TERMINATED)) {
            if (!rs.isReady()) {
                rs.downstream.onError(throwable);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(T t) {
        value = t;
        for (CacheDisposable<T> rs : observers.getAndSet(TERMINATED)) {
            if (!rs.isReady()) {
                rs.downstream.onSuccess(t);
            }
        }
    }

    /**
     * The inherited boolean is true once disposed; isReady reports it and refresh sets it.
     */
    public static final class CacheDisposable<T> extends AtomicBoolean implements RefreshableState {

        public final ResultObserver3<? super T> downstream;

        public final CachedSingle<T> parent;

        public CacheDisposable(ResultObserver3<? super T> downstream, CachedSingle<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public boolean isReady() {
            return get();
        }

        @Override
        public void refresh() {
            // compareAndSet lets disposal happen once, so repeated refresh calls remove the entry
            // only once.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }
    }
}
