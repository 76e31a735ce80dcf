/*
 * Counts active holders and notifies every listener only when the count goes from zero to one or
 * back to zero.
 */
package unnamed;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public final class ReferenceCounter {
    public interface Listener {
        void onChanged();
    }

    public int count = 0;
    public List<Listener> listeners = new ArrayList<>();

    public void assertInactive() {
        // Fails unless every acquire has been matched by a release.
        Preconditions3.checkState(count == 0);
    }

    @MainThread
    public synchronized void acquire() {
        count++;
        if (count == 1) {
            for (Listener listener : listeners) {
                listener.onChanged();
            }
        }
    }

    @MainThread
    public synchronized void release() {
        // Releasing at zero fails the state check instead of letting the count go negative.
        Preconditions3.checkState(count > 0);
        count--;
        if (count == 0) {
            for (Listener listener : listeners) {
                listener.onChanged();
            }
        }
    }
}
