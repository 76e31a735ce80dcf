/*
 * Keeps the values in its own map keyed by enum constant names; each lookup turns the key into its
 * name(), and the typed getters cast whatever raw value is stored.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a page's state written by StateWriter, from its bytes or its map; unreadable bytes give
 * an empty state.
 */
public class StateReader<K extends Enum<?>> {
    public final Map<String, Object> values;

    public StateReader(Map<String, Object> values) {
        // Copies the entries, so later changes to the caller's map do not show here.
        this.values = new LinkedHashMap<>(values);
    }

    public StateReader(byte[] bytes) {
        Map<String, Object> read = new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // A failed read, or an object that is not a Map, leaves read as the empty map made
            // above.
            read = (Map<String, Object>) in.readObject();
        } catch (Exception e) {
            Logger2.logError(StateReader.class, "state", e);
        }
        this.values = read;
    }

    public boolean contains(K key) {
        return values.containsKey(key.name());
    }

    public Object get(K key) {
        return values.get(key.name());
    }

    public String getString(K key) {
        return (String) get(key);
    }

    public byte[] getBytes(K key) {
        return (byte[]) get(key);
    }
}
