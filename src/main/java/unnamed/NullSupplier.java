package unnamed;

/**
 * Shared empty source: subscribers are completed at once with no items, and get() always yields
 * null.
 */
public final class NullSupplier extends Observable2<Object> implements ThrowingSupplier<Object> {

	public static final Observable2<Object> EMPTY = new NullSupplier();

	@Override
	public void subscribeActual(EventObserver<? super Object> s) {
		ActionUtils.complete(s);
	}

	@Override
	public Object get() {
		return null;
	}
}
