/*
 * Reads and writes values addressed by an int index, with typed getters, nested object access, and
 * hasValue to test whether an index holds a value.
 */
package unnamed;

public interface ValueStore {
    String getString(int i);

    long getLong(int i);

    int getInt(int i);

    void setObject(int i, ResultListener6 value);

    double getDouble(int i);

    byte[] getBytes(int i);

    <T extends CallbackRegistry2> T getRecord(int i, Class<T> cls);

    boolean getBoolean(int i);

    boolean hasValue(int i);

    <T extends ResultListener6> T getNested(int i, Class<T> cls);
}
