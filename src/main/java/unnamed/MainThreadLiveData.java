package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.MainThread;

/**
 * Subclass of {@link MutableLiveData} whose {@link #setValue} is marked to be called on the main thread.
 *
 * @param <T> the value type
 */
public class MainThreadLiveData<T> extends MutableLiveData<T> {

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
