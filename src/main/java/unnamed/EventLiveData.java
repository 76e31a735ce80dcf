package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Wraps a MutableLiveData so that each observer receives a value at most once before being
 * removed.
 */
public abstract class EventLiveData<T> {

    public final MutableLiveData<T> liveData = new MutableLiveData<>();

    /**
     * volatile so that a write on one thread is seen by the other methods on another thread.
     */
    public volatile boolean pending;

    /**
     * Observe value just once. When value is delivered, the observer is automatically removed from
     * observers.
     *
     * @param holder   host for observers lifecycle
     * @param observer receives the data only once
     */
    @MainThread
    public void observe(@NonNull LifecycleHolder holder, @NonNull final Observer<? super T> observer) {
        // Each observer gets its own wrapper, so the delivered flag is per observer.
        liveData.observe(holder, new ObserverWrapper(observer, liveData));
    }

    /**
     * Has the same principle as
     * {@link EventLiveData#observe(LifecycleHolder, ValueObserver)}, but the observation is
     * not bound to a {@link LifecycleHolder}.
     *
     * @param observer receives the data only once
     */
    @MainThread
    public void observeForever(@NonNull final Observer<? super T> observer) {
        liveData.observeForever(new ObserverWrapper(observer, liveData));
    }

    /**
     * Passes the value on unless an event value is pending.
     *
     * @param value the new value
     */
    public void postSilently(T value) {
        if (!pending) {
            pending = false;
            liveData.postValue(value);
        }
    }

    /**
     * Passes the value on and marks it as pending; ignored while a value is pending.
     *
     * @param value is arbitrary {@code T} value
     */
    @MainThread
    public void setEventValue(T value) {
        // Once pending is set, later calls here and in postSilently pass nothing on.
        if (!pending) {
            pending = true;
            liveData.setValue(value);
        }
    }

    /**
     * Wrap observer so it can be automatically removed from observers list.
     */
    public class ObserverWrapper implements Observer<T> {

        public Observer<? super T> observer;
        public LiveData<T> source;
        /**
         * Guards against a second onChanged arriving before removal takes effect.
         */
        public boolean delivered;

        public ObserverWrapper(Observer<? super T> observer, LiveData<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void onChanged(T data) {
            if (!delivered) {
                delivered = true;
                observer.onChanged(data);
                // Removes itself after the first delivery, so every value is delivered only once.
                source.removeObserver(this);
                // Any later onChanged stops at delivered before source is touched.
                source = null;
            }
        }
    }
}
