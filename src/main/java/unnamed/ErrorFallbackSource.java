/*
 * Adapts a Single to the Observable-style base type: each subscription subscribes to the wrapped
 * Single with an ErrorFallbackObserver, which gets the downstream observer and the error
 * predicate.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

public final class ErrorFallbackSource<T> extends ObservableBase<T> {

    public final Single<T> source;
    public final ThrowingPredicate<? super Throwable> errorConsumer;

    public ErrorFallbackSource(final Single<T> source,
                        final ThrowingPredicate<? super Throwable> errorConsumer) {
        this.source = source;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ErrorFallbackObserver<>(observer, errorConsumer));
    }
}
