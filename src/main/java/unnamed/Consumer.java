/*
 * Observer that forwards each onChanged value to onValue, the only method implementers supply.
 */
package unnamed;

public interface Consumer<T> extends androidx.lifecycle.Observer<T> {
	@Override
	default void onChanged(T value) { onValue(value); }

	void onValue(T value);
}
