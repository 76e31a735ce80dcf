package unnamed;

import com.quanorix.nativeapi.framework.ParamType;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds a flat TLV stream: each item is a 4-byte id, a one-byte type code, a 4-byte length, then
 * the payload, all big-endian. Items appear in call order.
 */
public class TlvWriter {
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /** Set of stored IDs. Only for sanity check. */
    public Set<Integer> storedIds = new HashSet<>();

    /**
     * Convert int -> byte[]
     *
     * @param value int value for conversion
     * @return byte[] of integer
     */
    public static byte[] intToBytes(int value) {
        // ByteBuffer defaults to big-endian, so 0x01020304 becomes bytes 01 02 03 04.
        return ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(value).array();
    }

    /**
     * Convert long -> byte[]
     *
     * @param value long value for conversion
     * @return byte[] of long
     */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(value).array();
    }

    /**
     * Gets byte array representation
     *
     * @return byte array
     */
    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    /**
     * Put integer value
     *
     * @param id Identification number of value
     * @param value integer value
     * @return self
     */
    public TlvWriter putInt(int id, int value) {
        // Length is always 4 for an int, so an int item takes 4 + 1 + 4 + 4 = 13 bytes.
        writeHeader(id, ParamType.INT);
        writeInt(Integer.SIZE / Byte.SIZE);
        writeInt(value);
        return this;
    }

    /**
     * Put String <--> String map.
     *
     * @param keysId id of keys array
     * @param valuesId id of values array
     * @param map map String <--> String
     * @return self
     */
    public TlvWriter putStringMap(int keysId, int valuesId, Map<String, String> map) {
        // Both arrays are sized to the full map, so entries skipped for a null key or value leave
        // null slots at the end. putStringArray drops those slots, so keys and values stay paired
        // by position.
        final String[] keys = new String[map.size()];
        final String[] values = new String[map.size()];

        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                Logger2.logAt(48, TlvWriter.class, "Key or value can't be null: ", entry.getKey(), entry.getValue());
                continue;
            }
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
        putStringArray(keysId, keys);
        putStringArray(valuesId, values);
        return this;
    }

    /**
     * Put long value
     *
     * @param id Identification number of value
     * @param value long value
     * @return self
     */
    public TlvWriter putLong(int id, long value) {
        writeHeader(id, ParamType.LONG);
        writeInt(Long.SIZE / Byte.SIZE);
        writeLong(value);
        return this;
    }

    /**
     * Put string value
     *
     * @param id Identification number of value
     * @param value string value
     * @return self
     */
    public TlvWriter putString(int id, String value) {
        // A null value is written as a lone terminator with length 1. The string is encoded with
        // the platform default charset, and the length counts bytes, not chars: "ab" gives length
        // 3.
        writeHeader(id, ParamType.STRING);
        byte[] rawValue = value != null ? value.getBytes() : null;
        int valueSize = rawValue != null ? rawValue.length : 0;
        writeInt(valueSize + 1);    // include zero terminator
        writeRaw(rawValue);
        writeRaw(new byte[]{0x00}); // zero terminator

        return this;
    }


    /**
     * Put boolean value
     *
     * @param id id parameter
     * @param value boolean value
     * @return self
     */
    public TlvWriter putBoolean(int id, boolean value) {
        // Stored as an INT item with 1 or 0, with no separate boolean type code.
        putInt(id, value ? 1 : 0);
        return this;
    }

    /**
     * Put byte array
     *
     * @param id Identification number of value
     * @param value byte array
     * @return self
     */
    public TlvWriter putByteArray(int id, byte[] value) {
        // A null array throws NullPointerException after the header is written, leaving a partial
        // item in the buffer.
        writeHeader(id, ParamType.BYTE_ARRAY);
        writeInt(value.length);
        writeRaw(value);
        return this;
    }

    /**
     * Put integer array
     *
     * @param id Identification number of value
     * @param value integer array
     * @return self
     */
    public TlvWriter putIntArray(int id, int[] value) {
        writeHeader(id, ParamType.INT_ARRAY);
        // Length is the byte count, not the element count: 3 ints give 12.
        writeInt(Integer.SIZE / Byte.SIZE * value.length); // count * int size
        for(int avalue: value) {
            writeInt(avalue);
        }
        return this;
    }

    /**
     * Put string array
     *
     * @param id Identification number of value
     * @param value string array
     * @return self
     */
    public TlvWriter putStringArray(int id, String[] value) {
        // Null entries are skipped both when sizing and when writing, so the count and the length
        // agree. For {"ab", null, "c"} the count is 2 and dataSize is 4 + 3 + 2 = 9.
        int itemCount = 0;
        int dataSize = 4;  // 4 bytes for count
        for (String aValue : value) {
            if (aValue != null) {
                dataSize += aValue.getBytes().length + 1; // +1 for \0
                itemCount++;
            }
        }


        writeHeader(id, ParamType.STRING_ARRAY);
        writeInt(dataSize);
        writeInt(itemCount);
        for(String avalue: value) {
            if (avalue != null) {
                writeRaw(avalue.getBytes());
                writeRaw(new byte[]{0x00});// zero terminator
            }
        }
        return this;

    }

    /**
     * Null is ignored, which lets putString write a null value as an empty string.
     */
    public final void writeRaw(byte[] data) {
        if (data == null) return;
        buffer.write(data, 0, data.length);
    }

    public final void writeHeader(int id, ParamType paramType) {
        writeId(id);
        buffer.write(paramType.getCode());
    }

    public final void writeId(int id) {
        // A duplicate id is only logged. The item is still written, so the stream can hold two
        // items with the same id.
        if (storedIds.contains(id)) {
            Logger2.logAt(48, TlvWriter.class, "Item with this id is already stored");
        }
        storedIds.add(id);
        writeInt(id);
    }

    /**
     * Write int value to buffer.
     *
     * @param value int value to write.
     */
    public final void writeInt(int value) {
        byte[] rawData = intToBytes(value);
        buffer.write(rawData, 0, rawData.length);
    }

    /**
     * Write long value to buffer.
     *
     * @param value long value to write.
     */
    public final void writeLong(long value) {
        byte[] rawData = longToBytes(value);
        buffer.write(rawData, 0, rawData.length);
    }
}
