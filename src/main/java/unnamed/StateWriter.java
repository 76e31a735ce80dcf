package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a page's saved state under enum keys and turns it into bytes for a Bundle; StateReader
 * reads it back.
 */
public class StateWriter<K extends Enum<?>> {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public StateWriter<K> put(K key, Object value) {
        values.put(key.name(), value);
        return this;
    }

    public StateWriter<K> putString(K key, String value) {
        return put(key, value);
    }

    public StateWriter<K> putBytes(K key, byte[] value) {
        return put(key, value);
    }

    public Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }

    /** Values must be serializable; a value that is not makes this throw. */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new LinkedHashMap<String, Serializable>((Map) values));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
