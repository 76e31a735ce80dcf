/*
 * Makes LiveData's protected setters public. setValue must run on the main thread, while postValue
 * hands the value to it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {

    public MutableLiveValue() {
        super();
    }

    public MutableLiveValue(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
