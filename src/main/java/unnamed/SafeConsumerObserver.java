/*
 * Stores its upstream subscription in the AtomicReference it extends. It passes values and errors
 * to two consumers, and any exception thrown by a consumer is sent to RxJavaPlugins.onError
 * instead of propagating. isReady reports whether DISPOSED has been stored, and refresh disposes
 * through DisposableHelper.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

public final class SafeConsumerObserver<T> extends AtomicReference<RefreshableState> implements ResultObserver3<T>, RefreshableState {

    public final ThrowingConsumer<? super T> onNext;
    public final ThrowingConsumer<? super Throwable> onError;

    public SafeConsumerObserver(final ThrowingConsumer<? super T> onNext, final ThrowingConsumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;

    }

    @Override
    public void onError(final Throwable e) {
        // The state is marked disposed before the consumer runs, so isReady already reports true
        // even if the consumer throws.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the consumer's failure are reported together as one
            // CompositeError. Fatal throwables are rethrown by throwIfFatal before this point.
            RxJavaPlugins.onError(new CompositeError(e, ex));
        }
    }

    @Override
    public void onNext(final T t) {
        // A value is treated as terminal: the subscription is marked disposed before the consumer
        // receives it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onSubscribe(RefreshableState s) {
        DisposableHelper.l(this, s);
    }

    @Override
    public boolean isReady() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void refresh() {
        DisposableHelper.dispose(this);
    }
}
