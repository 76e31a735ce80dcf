/*
 * Keeps registered listeners in insertion order with no duplicates, as judged by equals. Each
 * method synchronizes on the registry, so calls from several threads do not overlap.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry2 {
    public final Set<RegistryListener> listeners = new LinkedHashSet<>();

    public synchronized boolean isRegistered(RegistryListener listener) {
        return this.listeners.contains(listener);
    }

    public synchronized void register(RegistryListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void unregister(RegistryListener listener) {
        this.listeners.remove(listener);
    }
}
