/*
 * Sink for field-numbered values: each method writes one value of a given type under an int field
 * number, ranging from scalars and strings to arrays and two other object types.
 */
package unnamed;

public interface ValueWriter {
    void writeValue(int fieldNumber, CallbackRegistry2 value);

    void writeInt(int fieldNumber, int value);

    void writeBoolean(int fieldNumber, boolean value);

    void writeDouble(int fieldNumber, double value);

    void writeLong(int fieldNumber, long value);

    void writeString(int fieldNumber, String value);

    void writeByteArray(int fieldNumber, byte[] value);

    void writeBooleanArray(int fieldNumber, Boolean[] value);

    void writeIntArray(int fieldNumber, int[] value);

    void writeObject(int fieldNumber, ResultListener6 value);
}
