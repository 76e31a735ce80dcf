/*
 * Overrides setValue and postValue only to delegate to the parent, marking setValue for
 * main-thread use.
 */
package unnamed;

import androidx.annotation.MainThread;

public class MainThreadLiveData2<T> extends ObservableData<T> {
    @Override
    @MainThread
    public void setValue(T t) {
        super.setValue(t);
    }

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }
}
