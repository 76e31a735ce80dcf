/*
 * Wraps a single-value source so that each error first goes to a consumer for side effects and is
 * then still forwarded downstream. Success values and the subscription handle pass through
 * unchanged. If the consumer throws a non-fatal exception, the original error and that exception
 * are combined into a CompositeException.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Single;

public final class OnErrorReturnSingle<T> extends Single<T> {
    public final SingleOnSubscribe<T> source;

    public final ThrowingConsumer<? super Throwable> errorConsumer;

    public OnErrorReturnSingle(SingleOnSubscribe<T> source,
       ThrowingConsumer<? super Throwable> errorConsumer) {
        this.source = source;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void subscribeActual(final ResultObserver3<? super T> t) {
        source.subscribe(new OnErrorObserver(t));
    }

    public final class OnErrorObserver implements ResultObserver3<T> {

        public final ResultObserver3<? super T> downstream;

        public OnErrorObserver(ResultObserver3<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {

            try {
                errorConsumer.accept(e);
            } catch (Throwable ex) {
                // Fatal errors thrown by the consumer are rethrown here rather than combined, and
                // downstream then gets no onError.
                Exceptions.throwIfFatal(ex);
                e = new CompositeException(e, ex);
            }

            // Otherwise downstream receives either the original error or the composite.
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(RefreshableState d) {
            downstream.onSubscribe(d);
        }
    }
}
