package unnamed;

/**
 * Key-value store with plain and secured access.
 */
public interface KeyValueStorage {
    /**
     * returns storage with secured values
     *
     * @return storage that saves values securely
     */
    Controller getStorage();

    /**
     * Get value from key-value store
     *
     * @param key key indexer to get value
     * @param <T> type of value
     *
     * @return fetched value from store
     */
    <T> T get(StorageKey key);

    /**
     * Get secured value from key-value store.
     * Returns value as it was encrypted
     *
     * @param key key indexer to get value
     * @param <T> type of value
     *
     * @return fetched value from store
     */
    <T> T getSecure(StorageKey key);

    /**
     * Put value to key-value store.
     * Associates the specified key with value.
     *
     * @param key   key indexer to save value
     * @param value value to save into store
     * @param <T>   type of value
     */
    <T> void put(StorageKey key, T value);

    /**
     * Keys are identified by name. This class does not override equals or hashCode, so two
     * instances with the same name are distinct keys.
     */
    class StorageKey {
        public final String name;

        public StorageKey(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // For example, a key named "pin" prints as "Key[pin]".
            return "Key[" + name + "]";
        }
    }
}
