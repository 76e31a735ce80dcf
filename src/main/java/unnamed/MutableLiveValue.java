package unnamed;

import androidx.lifecycle.LiveData;

/**
 * LiveData that exposes the m and p setters to callers.
 */
public class MutableLiveValue<T> extends LiveData<T> {

    public MutableLiveValue() {
        super();
    }

    public MutableLiveValue(T value) {
        super(value);
    }

    @Override
    public void m(T value) {
        super.m(value);
    }

    @Override
    public void p(T value) {
        super.p(value);
    }
}
