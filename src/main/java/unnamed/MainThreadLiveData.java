package unnamed;

import androidx.annotation.MainThread;

/**
 * Subclass of {@link ObservableData} whose {@link #setValue} is marked to be called on the main thread.
 *
 * @param <T> the value type
 */
public class MainThreadLiveData<T> extends ObservableData<T> {

	/**
	 * Callers on background threads should use postValue.
	 */
	@Override
	@MainThread
	public void setValue(T value) {
		super.setValue(value);
	}

	@Override
	public void postValue(T value) {
		super.postValue(value);
	}
}
