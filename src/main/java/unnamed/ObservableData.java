package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Holder class for data backed by a {@link VersionedLiveData}.
 *
 * @param <T> type of the held data
 */
public abstract class ObservableData<T> {

    /**
     * Backed by VersionedLiveData, which receives this holder.
     */
    @VisibleForTesting
    public VersionedLiveData<T> liveData = new VersionedLiveData<>(this);

    /**
     * Adds given {@code observer} to observers together with {@code lifecycleOwner}.
     *
     * @param lifecycleOwner lifecycle holder
     * @param observer       observer
     */
    @MainThread
    public void observe(@NonNull LifecycleHolder lifecycleOwner, @NonNull Consumer<? super T> observer) {
        liveData.observe(lifecycleOwner, observer);
    }

    /**
     * Adds the given observer without a lifecycle holder.
     * Call {@link #removeObserver(Consumer)} to stop listening.
     *
     * @param observer The observer that will receive the events
     */
    @MainThread
    public void observeForever(@NonNull Consumer<? super T> observer) {
        liveData.observeForever(observer);
    }

    /**
     * Posts the value. Unlike {@link #setValue(Object)} it is not restricted to the main thread.
     * @param value New value
     */

    public void postValue(T value) {
        // May be called from any thread; the value reaches observers later.
        liveData.postValue(value);
    }

    /**
     * Removes specific observer from observers.
     *
     * @param observer observer to remove
     */
    @MainThread
    public void removeObserver(@NonNull Consumer<? super T> observer) {
        liveData.detachObserver(observer);
    }

    /**
     * Sets the value.
     * <p>
     * This method must be called from the main thread. From other threads use {@link #postValue(Object)}.
     *
     * @param value The new value
     */
    @MainThread
    public void setValue(T value) {
        liveData.setValue(value);
    }

    public T getSnapshot() {
        return liveData.getValue();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onActive() {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onInactive() {
    }
}
