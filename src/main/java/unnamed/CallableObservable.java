/*
 * Wraps a Callable as an Observable: each subscription calls it once and emits its result through
 * a single-item subscription, while get() calls it synchronously. A null result or a thrown
 * exception becomes an error instead of a value.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observable;
import java.util.concurrent.Callable;

/**
 * Emits the value returned by the given Callable to each subscriber.
 *
 * @param <T> the value type
 */
public final class CallableObservable<T> extends Observable<T> implements ValueSupplier<T> {
	public final Callable<? extends T> callable;

	public CallableObservable(Callable<? extends T> callable) {
		this.callable = callable;
	}

	@Override
	public T get() throws Throwable {
		return NullChecks.requireNonNull(callable.call(), "The Callable returned a null value.");
	}

	@Override
	public void subscribeActual(ResultObserver<? super T> observer) {
		SingleItemSubscription<T> emitter = new SingleItemSubscription<>(observer);
		observer.onSubscribe(emitter);
		// Disposal inside onSubscribe skips the Callable call entirely.
		if (emitter.isDisposed()) {
			return;
		}

		T value;

		try {
			value = NullChecks.requireNonNull(callable.call(), "Callable returned a null value.");
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			if (!emitter.isDisposed()) {
				observer.onError(ex);
			} else {
				RxJavaPlugins.onError(ex);
			}
			return;
		}

		emitter.onNext(value);
	}
}
