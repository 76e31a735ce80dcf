package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;

/**
 * Signals the Throwable returned by a supplier as an error to each subscriber.
 *
 * @param <T>
 *            the value type
 */
public final class ErrorSupplierObservable<T> extends Single<T> {
    public final ThrowingSupplier2<? extends Throwable> throwableSupplier;

    public ErrorSupplierObservable(ThrowingSupplier2<? extends Throwable> throwableSupplier) {
        this.throwableSupplier = throwableSupplier;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        Throwable t;

        try {
            // The supplier runs once per subscription. A null result, or anything the supplier
            // throws, becomes the error sent to the observer. Fatal throwables are rethrown by
            // throwIfFatal instead.
            t = io.reactivex.rxjava3.internal.util.ExceptionHelper.nullCheck(throwableSupplier.get(),
                    "Supplier returned a null Throwable.");
        } catch (Throwable ex) {
            t = ex;
            Exceptions.throwIfFatal(t);
        }
        ActionUtils.errorSingle(t, observer);
    }
}
