/*
 * An Observable that completes for each subscriber, and that also works as a supplier that always
 * returns null. EMPTY holds one shared instance.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public final class NullSupplier extends Observable<Object> implements ThrowingSupplier<Object> {

	public static final Observable<Object> EMPTY = new NullSupplier();

	@Override
	public void subscribeActual(EventObserver<? super Object> s) {
		ActionUtils.complete(s);
	}

	@Override
	public Object get() {
		return null;
	}
}
