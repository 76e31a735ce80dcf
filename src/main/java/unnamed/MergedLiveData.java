package unnamed;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Map;
import androidx.lifecycle.MutableLiveData;

/**
 * {@code MergedLiveData} listens to its sources while it is active and forwards each
 * change of a source to the observer registered for that source.
 *
 * @param <T> The type of data held by this instance
 */
public class MergedLiveData<T> extends MutableLiveData<T> {
    public LinkedIterableMap<LiveData<?>, SourceObserver<?>> sources = new LinkedIterableMap<>();

    @Override
    @CallSuper
    public void onActive() {
        // Sources are observed only while this LiveData has active observers, so an inactive
        // instance keeps no observers on its sources.
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().plug();
        }
    }

    @Override
    @CallSuper
    public void onInactive() {
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().unplug();
        }
    }

    /**
     * Starts to listen the given {@code source} LiveData, {@code onValue} of {@code observer}
     * will be called when {@code source} value was changed.
     * <p>
     * If the given {@code source} is already added as a source but with a different {@code observer},
     * exception {@link IllegalArgumentException} will be thrown.
     * <p>
     * If {@code source} was already added with the same {@code observer}, nothing will happen.
     *
     * @param source   the {@code LiveData} to listen that sends events.
     * @param observer to receive events.
     * @param <S>      The type of data hold by {@code source} LiveData.
     */
    @MainThread
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Consumer<? super S> observer) {
        SourceObserver<S> e = new SourceObserver<>(source, observer);
        SourceObserver<?> existing = sources.putIfAbsent(source, e);
        // Reusing a source with another observer is rejected; the SourceObserver built above is
        // then never plugged.
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException(
                    "This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // A source added while active is plugged at once; otherwise onActive plugs it later.
        if (hasActiveObservers()) {
            e.plug();
        }
    }

    /**
     * Stops to listen the given {@code source}.
     *
     * @param source {@code LiveData} to stop to listen
     * @param <S>    the type of data hold by {@code source} LiveData.
     */
    @MainThread
    public <S> void removeSource(@NonNull LiveData<S> source) {
        // Removing a source that was never added does nothing.
        SourceObserver<?> sourceObserver = sources.removeEntry(source);
        if (sourceObserver != null) {
            sourceObserver.unplug();
        }
    }

    /**
     * Forwards a source's values to one observer, skipping values whose version was already
     * forwarded.
     */
    public static class SourceObserver<V> implements Consumer<V> {

        public final LiveData<V> source;
        public final Consumer<? super V> observer;
        /**
         * Starts at -1; a value is forwarded only when the source's version differs from the last
         * one forwarded.
         */
        public int lastVersion = -1;

        public SourceObserver(LiveData<V> source, final Consumer<? super V> observer) {
            this.source = source;
            this.observer = observer;
        }

        public void plug() {
            source.observeForever(this);
        }

        @Override
        public void onValue(@Nullable V value) {
            // observeForever delivers the current value again on every plug, so this check keeps
            // an unchanged value from reaching the observer twice.
            if (lastVersion != source.getVersion()) {
                lastVersion = source.getVersion();
                observer.onValue(value);
            }
        }

        public void unplug() {
            source.removeObserver(this);
        }
    }
}
