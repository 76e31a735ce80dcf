package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable reactive value.
 *
 * @param <T> the type of value to process
 */
public abstract class BindableValue<T> {
    /**
     * Null after the no-arg constructor; it must be set before getValue or refresh is called.
     */
    public Predicate<T> valueSource;
    /**
     * Created on the first addListener; null means no listener was ever added.
     */
    public List<ValueChangeListener> listeners;

    public BindableValue() {
    }

    /**
     * Returns a current value.
     *
     * @return a current value
     */
    public abstract T computeValue();

    public BindableValue(Predicate<T> predicate) {
        valueSource = predicate;
    }

    /**
     * Adds the specified value change listener.
     *
     * @param listener the specified listener
     */
    public void addListener(ValueChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        // A duplicate is logged and ignored, so each listener is notified at most once per call.
        if (listeners.contains(listener)) {
            Logger2.logErrorWithTrace(getClass(), "${1122}");
            return;
        }

        listeners.add(listener);
    }

    /**
     * Tests the current value with the predicate.
     *
     * @return whether the current value matches the predicate
     */
    public final boolean getValue() {
        // The value is recomputed and tested on every call; nothing is cached.
        return valueSource.matches(computeValue());
    }

    /**
     * Notifies all listeners of the given state.
     *
     * @param value the state to pass to the listeners
     */
    public final void notifyListeners(boolean value) {
        // Listeners must not add or remove listeners inside onChanged, because the ArrayList
        // iterator would throw ConcurrentModificationException.
        if (listeners != null) {
            for (ValueChangeListener l : listeners) {
                l.onChanged(value);
            }
        }
    }

    /**
     * Removes the specified listener from the listeners.
     *
     * @param listener the specified listener
     */
    public void removeListener(ValueChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Sets the specified value predicate.
     *
     * @param predicate the specified value predicate
     */
    public void setValueSource(Predicate<T> predicate) {
        valueSource = predicate;
    }

    /**
     * Notifies the listeners of the current state.
     */
    public final void refresh() {
        // Notifies even when the state has not changed since the last call.
        notifyListeners(getValue());
    }

    /**
     * Value change listener.
     */
    public interface ValueChangeListener {

        /**
         * Receives the state of this value.
         *
         * @param value a current state
         */
        void onChanged(boolean value);
    }
}
