/*
 * Keeps a list of Cancelable listeners and an enabled flag for subclasses that implement execute.
 * cancelAll calls cancel on each registered listener.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancelableController {
    /**
     * A copy-on-write list lets a listener add or remove itself from inside cancel without
     * breaking the loop in cancelAll, which walks a snapshot.
     */
    public CopyOnWriteArrayList<Cancelable> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled;

    public CancelableController(boolean enabled) {
        this.enabled = enabled;
    }

    @MainThread
    public final boolean isEnabled() {
        return enabled;
    }

    @MainThread
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @MainThread
    public final void cancelAll() {
        for (Cancelable cancelable : listeners) {
            cancelable.cancel();
        }
    }

    public void addListener(@NonNull Cancelable listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Cancelable listener) {
        listeners.remove(listener);
    }

    @MainThread
    public abstract void execute();
}
