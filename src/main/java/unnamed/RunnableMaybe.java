/*
 * Observable that emits no items and only runs a side effect on each subscription, also usable as
 * a supplier that runs the same side effect.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observable;

/**
 * Runs a Runnable for each subscriber, then signals completion, or the error the Runnable throws.
 *
 * @param <T> the value type
 */
public final class RunnableMaybe<T> extends Observable<T> implements ValueSupplier<T> {

    public final Runnable runnable;

    public RunnableMaybe(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public T get() throws Throwable {
        runnable.run();
        return null;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Handed to the observer before the runnable runs, so an observer that disposes inside
        // onSubscribe skips the runnable entirely.
        DisposableFlag d = new DisposableFlag<>();
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable ex) {
                Exceptions.rethrowIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    // After disposal the observer no longer takes signals, so the error goes to
                    // the global RxJava error handler instead.
                    RxJavaPlugins.onError(ex);
                }
                return;
            }
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
