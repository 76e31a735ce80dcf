/*
 * Process-wide singleton holding a set of string pairs, created lazily with double-checked locking
 * on the volatile instance field. getListeners returns a read-only view of the live set, not a
 * copy.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry
{
    public static volatile ListenerRegistry instance;
    public final Set<StringPair> listeners = new HashSet<>();

    public static ListenerRegistry getInstance() {

        ListenerRegistry result = instance;
        // The lock is taken only when the first unlocked read finds null, and volatile ensures the
        // second check sees a fully built instance.
        if (result == null) {
            synchronized (ListenerRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ListenerRegistry();
                }
            }
        }
        return result;
    }

    public Set<StringPair> getListeners() {
        synchronized (listeners) {
            return Collections.unmodifiableSet(listeners);
        }
    }
}
