/*
 * Registry that holds operations in two ways: a map from key to operation and a first-in,
 * first-out list of pending operations. Each method synchronizes on the instance, and the getters
 * return new list copies, so callers can iterate over them without holding the lock. Registering
 * an existing key replaces its operation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CallbackRegistry {

    public Map<OperationKey, BaseOperation> byKey = new HashMap<>();
    public LinkedList<BaseOperation> pendingQueue = new LinkedList<>();

    public CallbackRegistry() {
    }

    public synchronized void register(OperationKey key, BaseOperation operation) {
        this.byKey.put(key, operation);
    }

    public synchronized void enqueue(BaseOperation operation) {
        this.pendingQueue.add(operation);
    }

    public synchronized void clear() {
        this.pendingQueue.clear();
        this.byKey.clear();
    }

    public synchronized List<BaseOperation> getAllValues() {
        return new ArrayList<>(this.byKey.values());
    }

    public synchronized List<BaseOperation> getQueued() {
        return new ArrayList<>(this.pendingQueue);
    }

    public synchronized List<OperationKey> getKeys() {
        return new ArrayList<>(this.byKey.keySet());
    }

    /**
     * Scans the map values one by one and matches them with equals.
     */
    public synchronized boolean contains(BaseOperation operation) {
        return this.byKey.containsValue(operation);
    }

    public synchronized void unregister(OperationKey key) {
        this.byKey.remove(key);
    }

    public synchronized boolean removeQueued(BaseOperation operation) {
        return this.pendingQueue.remove(operation);
    }
}
