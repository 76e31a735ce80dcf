/*
 * Delivers at most one value, or an error, to a downstream Observer, tracking progress in the
 * inherited integer state. In normal mode onNext passes the value on and completes; after
 * requestFusion accepts mode 2 the value is parked in item and taken by poll. dispose, tryCancel
 * and clear end delivery.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.Nullable;

public class SingleItemSubscription<T> extends NonOfferableCounter<T> {
    static final int TERMINATED = 2;
    static final int DISPOSED = 4;
    static final int FUSED_EMPTY = 8;
    static final int FUSED_READY = 16;
    static final int FUSED_CONSUMED = 32;
    public final Observer<? super T> downstream;
    public T item;

    public SingleItemSubscription(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(FUSED_CONSUMED);
        item = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }

    @Override
    public void dispose() {
        set(DISPOSED);
        item = null;
    }

    public final void onNext(T value) {
        int state = get();
        // Proceeds only from state 0 or FUSED_EMPTY: for FUSED_EMPTY, 8 & (2|4|16|32) = 8 & 54 =
        // 0.
        if ((state & (TERMINATED | DISPOSED | FUSED_READY | FUSED_CONSUMED)) != 0) {
            return;
        }
        Observer<? super T> observer = this.downstream;
        if (state == FUSED_EMPTY) {
            item = value;
            lazySet(FUSED_READY);
            // In fused mode null is signalled so the consumer pulls the value through poll
            // instead.
            value = null;
        } else {
            lazySet(TERMINATED);
        }
        observer.onNext(value);
        // Completion is skipped if the observer disposed during onNext.
        if (get() != DISPOSED) {
            observer.onComplete();
        }
    }

    public final void onError(Throwable pT) {
        if ((get() & (TERMINATED | DISPOSED | FUSED_READY | FUSED_CONSUMED)) != 0) {
            // A late error goes to the global RxJava error handler rather than downstream.
            RxJavaPlugins.onError(pT);
        } else {
            lazySet(TERMINATED);
            downstream.onError(pT);
        }
    }

    @Override
    public final boolean isEmpty() {
        return get() != FUSED_READY;
    }

    /**
     * Tries to cancel the subscription and returns true if successful.
     *
     * @return true if the current thread cancelled the subscription
     */
    public final boolean tryCancel() {
        // Returns false if the state was already DISPOSED.
        return getAndSet(DISPOSED) != DISPOSED;
    }

    /**
     * Only fusion mode 2 is supported.
     */
    @Override
    public final int requestFusion(int mode) {
        // Returning 0 refuses fusion, so values arrive through onNext.
        if ((mode & 2) != 0) {
            lazySet(FUSED_EMPTY);
            return 2;
        }
        return 0;
    }

    @Nullable
    @Override
    public final T poll() {
        if (get() == FUSED_READY) {
            T v = item;
            item = null;
            // Marking the value consumed makes later polls return null and later onNext calls
            // return early.
            lazySet(FUSED_CONSUMED);
            return v;
        }
        return null;
    }
}
