/*
 * Wraps an Action both as a supplier that runs it and yields null, and as an Observable that runs
 * it once per subscription after handing the observer a disposable. The run is skipped if that
 * disposable is already disposed.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observable;

public final class ActionSupplier<T> extends Observable<T> implements CheckedSupplier<T> {

	public final Action action;

	public ActionSupplier(Action action) {
		this.action = action;
	}

	@Override
	public T get() throws Throwable {
		action.run();
		return null;
	}

	@Override
	public void subscribeActual(mj4<? super T> observer) {
		DisposableState d = new DisposableState<>();
		observer.d(d);
		if (!d.isDisposed()) {
			try {
				action.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				if (!d.isDisposed()) {
					observer.a(ex);
				} else {
					// A non-fatal failure that arrives after disposal goes to the global RxJava
					// error handler instead of the observer.
					RxJavaPlugins.onError(ex);
				}
				return;
			}
			if (!d.isDisposed()) {
				observer.b();
			}
		}
	}
}
