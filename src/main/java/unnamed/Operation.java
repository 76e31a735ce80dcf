/*
 * Holds the latest value, a second value and a timestamp, and pushes each update to registered
 * listeners. add, remove and setTimeout store their argument, then call onSuccess, onError or
 * onProgress on a copy of the listener list, so listeners can register or unregister during
 * delivery. removeObserver registers a listener, calls onFinish and replays any stored timestamp,
 * second value and value in that order. addObserver unregisters the listener and calls onStart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Operation<T> implements ObservableCollection<T> {
    public Long timestamp;
    public T value;
    public T secondValue;
    public List<ResultListener<T>> listeners = new ArrayList<>();

    @Override
    public void add(T value) {
        this.value = value;

        for (ResultListener<T> listener : new ArrayList<>(listeners)) {
            listener.onSuccess(this.value);
        }
    }

    @Override
    public void remove(T value) {
        this.secondValue = value;

        for (ResultListener<T> listener : new ArrayList<>(listeners)) {
            listener.onError(this.secondValue);
        }
    }

    @Override
    public void setTimeout(long value) {
        this.timestamp = value;

        for (ResultListener<T> listener : new ArrayList<>(listeners)) {
            listener.onProgress(this.timestamp);
        }
    }

    @Override
    public EventQueue<T> getQueue() {
        EventQueue<T> observable = new EventQueue<>();
        // The new queue is registered through removeObserver, so it immediately receives any
        // stored state.
        removeObserver(observable);
        return observable;
    }

    @Override
    public void addObserver(ResultListener<T> listener) {
        if (listener != null) {
            listeners.remove(listener);
            listener.onStart();
        }
    }

    @Override
    public void removeObserver(ResultListener<T> listener) {
        if (listener != null) {
            listeners.add(listener);
            listener.onFinish();

            if (timestamp != null) {
                listener.onProgress(timestamp);
            }

            if (secondValue != null) {
                listener.onError(secondValue);
            }

            if (value != null) {
                listener.onSuccess(value);
            }
        }
    }
}
