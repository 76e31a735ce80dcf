/*
 * Reads typed values from a binary buffer, using each enum key's ordinal as the entry id. Each
 * getter first checks that an entry exists and otherwise returns a default of false, null or 0.
 */
package unnamed;

/**
 * Storage access class that uses enums as keys.
 */
public class EnumKeyedStorage<T extends Enum<?>> {
    public BinaryReader store = null;

    public EnumKeyedStorage(byte[] data) {
        store = new BinaryReader(data);
    }

    public boolean contains(T key) {
        // An offset of 0 or more means the entry exists.
        return store.findEntryOffset(key.ordinal()) > -1;
    }

    public boolean getBoolean(T key) {
        return contains(key) ? store.getBoolean(key.ordinal()) : false;
    }

    public byte[] getBytes(T key) {
        return contains(key) ? store.getBytes(key.ordinal()) : null;
    }

    public <E extends Enum<E>> E getEnum(T key, Class<E> enumClass) {
        String str = getString(key);
        // A missing or blank string gives null; a name with no matching constant makes
        // Enum.valueOf throw IllegalArgumentException.
        return !StringUtils.isBlank(str) ? Enum.valueOf(enumClass, str) : null;
    }

    public int getInt(T key) {
        return contains(key) ? store.getInt(key.ordinal()) : 0;
    }

    public <C extends ResultListener6> C putValue(T key, C value) {
        // Writes only over an existing entry; the value is returned either way.
        if (contains(key)) store.setObject(key.ordinal(), value);
        return value;
    }

    public String getString(T key) {
        return contains(key) ? store.getString(key.ordinal()) : null;
    }
}
