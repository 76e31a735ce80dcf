package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

/**
 * A subscription that emits a single value, supplied later through
 * {@link #emit(Object)}, to a single Subscriber in a backpressure respecting fashion.
 * <p>
 * States: 0 no request and no value, 1 value without request, 2 request without value,
 * 3 request and value, 4 cancelled, 8 fused and empty, 16 fused with value, 32 fused and consumed.
 *
 * @param <T> the value type
 */
public class ScalarSubscription<T> extends AbstractFusedSubscription<T> {

    /**
     * The actual subscriber to emit the value to.
     */
    public final Subscriber<? super T> subscriber;

    /**
     * The actual value.
     */
    public T value;

    /**
     * Constructs a ScalarSubscription with the given actual Subscriber.
     *
     * @param subscriber the subscriber to emit the value to
     */
    public ScalarSubscription(Subscriber<? super T> subscriber) {
        // Starts in state 0: no request and no value.
        this.subscriber = subscriber;
    }

    @Override
    public void cancel() {
        set(4);
        value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds a value ready for poll().
        return get() != 16;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            for (;;) {
                int s = get();
                // Any state other than 0 or 1 means already requested, cancelled or fused, so
                // extra requests are ignored.
                if ((s & ~1) != 0) {
                    break;
                }
                if (s == 1) {
                    // Winning the CAS from 1 to 3 guarantees the value is emitted once even with
                    // concurrent requests.
                    if (compareAndSet(1, 3)) {
                        T v = value;
                        if (v != null) {
                            value = null;
                            Subscriber<? super T> actual = subscriber;
                            actual.onNext(v);
                            // Completion is skipped if onNext cancelled.
                            if (get() != 4) {
                                actual.onComplete();
                            }
                        }
                    }
                    break;
                }
                // If the CAS fails the state changed concurrently, so the loop rereads it.
                if (compareAndSet(0, 2)) {
                    break;
                }
            }
        }
    }

    public final void emit(T t) {
        int s = get();
        do {
            // fused mode: the value is handed over through poll()
            if (s == 8) {
                this.value = t;
                lazySet(16);
                Subscriber<? super T> actual = subscriber;
                actual.onNext(t);
                if (get() != 4) {
                    actual.onComplete();
                }
                return;
            }
            // Value already set, cancelled, or consumed: later emits are dropped.
            if ((s & ~2) != 0) {
                return;
            }
            // already requested: emit right away
            if (s == 2) {
                lazySet(3);
                Subscriber<? super T> actual = subscriber;
                actual.onNext(t);
                if (get() != 4) {
                    actual.onComplete();
                }
                return;
            }
            this.value = t;
            // Stores the value first so a racing request that moves 1 to 3 can read it.
            if (compareAndSet(0, 1)) {
                return;
            }
            s = get();
        } while (s != 4);
        this.value = null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only async fusion (bit 2) is accepted; sync fusion is refused with 0.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    @Nullable
    public final T poll() {
        if (get() == 16) {
            // Marks consumed so a second poll returns null.
            lazySet(32);
            T v = value;
            value = null;
            return v;
        }
        return null;
    }
}
