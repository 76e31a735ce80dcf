/*
 * Holds a non-null value in an atomic reference and hands it to accept at most once, when refresh
 * runs. Because getAndSet clears the reference, only one of several concurrent refresh calls sees
 * the value. After that the reference stays null, and isReady reports exactly that.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicValueDisposable<T> extends AtomicReference<T> implements RefreshableState {
    public AtomicValueDisposable(T t) {
        super(Objects.requireNonNull(t, "value is null"));
    }

    @Override // unnamed.RefreshableState
    public final boolean isReady() {
        return get() == null;
    }

    @Override // unnamed.RefreshableState
    public final void refresh() {
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                accept(andSet);
            }
        }
    }

    public abstract void accept(@NonNull T t);
}
