/*
 * Reads typed values from a flat byte buffer of tagged entries, each a 4-byte id, a 4-byte payload
 * length and then the payload, in ByteBuffer's default big-endian order. Every getter finds its
 * entry with findEntryOffset, a linear scan from the buffer's position to its limit, and checks
 * the length where the type has a fixed size. Nested entries are read by new readers over a slice
 * of the same backing array, so offsets stay absolute indices into that array.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BinaryReader implements ValueStore {

    /**
     * Shared by all lookups; its position marks where scans start, so it must be restored after
     * any relative read.
     */
    public ByteBuffer buffer;

    public BinaryReader(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    @Override
    public boolean hasValue(int id) {
        return findEntryOffset(id) != -1;
    }

    @Override
    public String getString(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        // The payload starts 8 bytes past the entry offset; array() exposes the whole backing
        // array, so the absolute offset also works for slice readers. Decoding uses the platform
        // default charset.
        int length = buffer.getInt(offset + 4);
        return new String(buffer.array(), offset + 8, length);
    }

    @Override
    public double getDouble(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        // The payload must be exactly 8 bytes; a mismatch raises IllegalArgumentException here,
        // whereas getInt and getLong raise IllegalStateException.
        if (length != 8) {
            throw new IllegalArgumentException("Wrong size.");
        }
        return buffer.getDouble(offset + 8);
    }

    @Override
    public byte[] getBytes(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        byte[] result = new byte[length];

        // The relative get moves the position, and findEntryOffset scans from the position, so the
        // position is saved here and restored after the copy.
        int position = buffer.position();

        ((Buffer) buffer).position(offset + 8);

        buffer.get(result);

        ((Buffer) buffer).position(position);

        return result;
    }

    @Override
    public boolean getBoolean(int id) {

        // True only for a stored 1; any other 4-byte value gives false, and an entry of another
        // size throws from getInt.
        return getInt(id) == 1;
    }

    @Override
    public int getInt(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        if (length != 4) {
            throw new IllegalStateException("Wrong size.");
        }
        return buffer.getInt(offset + 8);
    }

    @Override
    public long getLong(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        if (length != 8) {
            throw new IllegalStateException("Wrong size.");
        }
        return buffer.getLong(offset + 8);
    }

    @Override
    public <T extends CallbackRegistry2> T getRecord(int id, Class<T> clazz) {
        // The entry's text is parsed by XmlSerializer into an instance of clazz.
        String xml = getString(id);
        T result = null;
        if (xml != null) {
            result = XmlSerializer.parseObject(clazz, xml);
        }
        return result;
    }

    @Override
    public <T extends ResultListener6> T getNested(int id, Class<T> clazz) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        T result = null;
        // A zero-length payload yields null. Otherwise the class is built through its no-argument
        // constructor and fills itself from a reader over the payload; a failure in either step is
        // logged and also gives null.
        if (length > 0) {
            BinaryReader v = new BinaryReader(buffer.array(), offset + 8, length);
            try {
                result = clazz.newInstance();
                result.onStatusChanged(v);
            } catch (Exception e) {
                Log.e("BinaryReader", "new instance failed", e);
            }
        }
        return result;
    }

    /**
     * Returns the offset of the first entry with the id, or -1. Example: entries id 3 with length
     * 4, then id 7 with length 8, position 0. Id 3 is read at 0 and ofs advances to 0 + 4 + 8 =
     * 12, where id 7 matches, so 12 is returned. A getLong then reads the length at 16 and the
     * value at 20.
     */
    public int findEntryOffset(int id) {
        if (buffer != null) {
            int ofs = buffer.position();
            while (ofs < buffer.limit()) {
                int cid = buffer.getInt(ofs);
                if (cid == id) {
                    return ofs;
                }
                int length = buffer.getInt(ofs + 4);
                ofs += length + 8;
            }
        }
        return -1;
    }

    @Override
    public void setObject(int id, ResultListener6 data) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        // Fills an existing object from the nested payload; an empty payload leaves the object
        // untouched.
        if (length > 0) {
            data.onStatusChanged(new BinaryReader(buffer.array(), offset + 8, length));
        }
    }

    public BinaryReader readNested(int id) {
        int offset = findEntryOffset(id);
        if (offset == -1) {
            throw new IllegalStateException("ID not found");
        }
        int length = buffer.getInt(offset + 4);
        BinaryReader reader = null;
        // Null for an empty payload, so callers must handle a missing sub-reader.
        if (length > 0) {
            reader = new BinaryReader(buffer.array(), offset + 8, length);
        }
        return reader;
    }

    /**
     * The position starts at offset and the limit is offset + length, so scans stay inside this
     * slice while indices remain absolute.
     */
    public BinaryReader(byte[] bytes, int offset, int length) {
        buffer = ByteBuffer.wrap(bytes, offset, length);
    }
}
