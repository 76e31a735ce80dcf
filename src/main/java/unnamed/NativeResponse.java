/*
 * Reads typed values from a binary reply held in a ByteBuffer. FrameHeader.parseAll splits the
 * buffer into entries once, on first lookup, and caches them. Each typed getter goes through
 * getValue, which finds the first entry with the requested number and returns the payload only
 * when the entry is valid and its kind matches; in every other case it returns the caller's
 * default. Nested reader arrays become their own NativeResponse objects over copied bytes.
 */
package unnamed;

import com.quanorix.nativeapi.framework.ParamType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NativeResponse {
    /**
     * Empty until setBuffer or the byte-array constructor supplies data; parsing an empty buffer
     * yields no entries.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(0);
    /**
     * Null until getEntries() first parses the buffer; after that the cached list is reused.
     */
    public List<FrameHeader> entries;

    public boolean hasEntry(int type) {
        return this.findEntry(type) != null;
    }

    public List<NativeResponse> getReaderArray(int type) {
        return (List<NativeResponse>) getValue(type, ParamType.BINARY_READER_ARRAY, Collections.EMPTY_LIST);
    }

    public byte[] getByteArray(int type) {
        return (byte[]) getValue(type, ParamType.BYTE_ARRAY, new byte[0]);
    }

    /**
     * mark/reset restore the buffer position, so reading one entry does not shift later relative
     * reads.
     */
    public final byte[] readBytes(FrameHeader streamEntry) {
        byte[] data = new byte[streamEntry.getLength()];
        buffer.mark();
        buffer.position(streamEntry.getDataOffset());
        buffer.get(data);
        buffer.reset();
        return data;
    }

    // Reads a zero-terminated string between offset and end.
    public final String readString(int offset, int end) {
        int stringEnd;
        // Stops at the first zero byte or at end; with 'a','b',0 at offsets 10 to 12 and end 20,
        // stringEnd becomes 12 and the result is "ab".
        for(stringEnd = offset; stringEnd < end; ++stringEnd) {
            if (this.buffer.get(stringEnd) == 0) {
                break;
            }
        }

        // Indexes the backing array directly, which lines up with buffer indices because wrap()
        // starts at array offset 0.
        return new String(this.buffer.array(), offset, stringEnd - offset);
    }

    public final FrameHeader findEntry(int type) {
        if (this.getEntries() != null) {
            Iterator<FrameHeader> entryIterator = this.getEntries().iterator();

            while(entryIterator.hasNext()) {
                FrameHeader entry = entryIterator.next();
                // The match is on getSize(), not on a separate type field; the first matching
                // entry wins, so duplicate numbers after it are never read.
                if (entry.getSize() == type) {
                    return entry;
                }
            }
        }

        return null;
    }

    public final List<FrameHeader> getEntries() {
        if (this.entries == null) {
            this.entries = FrameHeader.parseAll(this.buffer);
        }

        return this.entries;
    }

    public boolean getBoolean(int type, boolean def) {
        // Reads an INT-kind entry, not a BOOLEAN one, and is true only for exactly 1; a stored 2
        // gives false, and a missing entry with def true gives 1, so true.
        return this.getInt(type, def ? 1 : 0) == 1;
    }

    public long getLong(int type, long def) {
        return (Long)getValue(type, ParamType.LONG, def);
    }

    public long getLongOrDefault(int type, long def) {
        // Same lookup as getLong.
        return (Long)getValue(type, ParamType.LONG, def);
    }

    public int getInt(int type, int def) {
        return (Integer)getValue(type, ParamType.INT, def);
    }

    public String getString(int type) {
        return getString(type, "");
    }

    public String readString(int type) {
        // Same as getString(type), returning "" when the entry is absent.
        return getString(type);
    }

    public String getString(int type, String def) {
        return (String)getValue(type, ParamType.STRING, def);
    }

    public String[] getStringArray(int type) {
        return (String[]) getValue(type, ParamType.STRING_ARRAY, new String[0]);
    }

    public final String[] readStringArray(FrameHeader entry) {
        int entryLen = entry.getLength();
        // The first four bytes hold the string count, followed by zero-terminated strings.
        int count = buffer.getInt(entry.getDataOffset());
        String[] retVal = new String[count];
        int currentPos = entry.getDataOffset() + 4;

        for(int n = 0; n < count; ++n) {
            retVal[n] = readString(currentPos, entry.getDataOffset() + entryLen);
            // Advances by the encoded byte length plus the terminator; for "ab" at position 24 the
            // next string starts at 27.
            currentPos += retVal[n].getBytes().length + 1;
        }

        return retVal;
    }

    /**
     * Reads an INT entry as the unsigned 32-bit value it carries.
     */
    public long getUnsignedInt(int type, int def) {
        // Masks the sign away, so a stored -1 becomes 4294967295.
        return getInt(type, def) & 0xFFFFFFFFL;
    }

    public int[] getIntArray(int type) {
        return (int[])getValue(type, ParamType.INT_ARRAY, new int[0]);
    }

    public final int[] readIntArray(FrameHeader streamEntry) {
        // Length divided by four; any trailing bytes that don't make a whole int are ignored, for
        // example 10 bytes yield 2 ints.
        int count = streamEntry.getLength() / 4;
        int[] retValue = new int[count];

        for(int n = 0; n < count; ++n) {
            retValue[n] = buffer.getInt(streamEntry.getDataOffset() + 4 * n);
        }

        return retValue;
    }

    public final long[] readLongArray(FrameHeader entry) {
        // Length divided by eight, so a partial trailing long is dropped.
        int count = entry.getLength() / 8;
        long[] retValue = new long[count];

        for(int n = 0; n < count; ++n) {
            retValue[n] = buffer.getLong(entry.getDataOffset() + 8 * n);
        }

        return retValue;
    }

    public final List<NativeResponse> readNestedReaders(FrameHeader entry) {
        List<NativeResponse> frames = new ArrayList();
        byte[] data = new byte[entry.getLength()];
        buffer.mark();
        buffer.position(entry.getDataOffset());
        buffer.get(data);
        buffer.reset();
        // The payload is copied, so the nested readers never share the outer buffer.
        ByteBuffer subBuffer = ByteBuffer.wrap(data);

        NativeResponse reader;
        for(Iterator<FrameHeader> entryIterator = FrameHeader.parseAll(subBuffer).iterator(); entryIterator.hasNext(); frames.add(reader)) {
            FrameHeader streamEntry = entryIterator.next();
            byte[] subdata = new byte[streamEntry.getLength()];
            subBuffer.mark();
            subBuffer.position(streamEntry.getDataOffset());
            subBuffer.get(subdata);
            subBuffer.reset();
            // Each nested frame's payload becomes its own reader, which parses its own entries on
            // first use.
            reader = new NativeResponse(subdata);
        }

        return frames;
    }

    // Returns the entry's value when it exists, is valid and has the expected kind; otherwise the default.
    public final Object getValue(int type, ParamType valueType, Object def) {
        FrameHeader entry = this.findEntry(type);
        Object value = def;
        // A missing entry, an invalid one, or a kind mismatch all return def unchanged, including
        // null when null is passed.
        if (entry != null && entry.isValid() && entry.getKind() == valueType) {
            switch(entry.getKind()) {
                case STRING_ARRAY:
                    value = this.readStringArray(entry);
                    break;
                case LONG_ARRAY:
                    value = this.readLongArray(entry);
                    break;
                case INT_ARRAY:
                    value = this.readIntArray(entry);
                    break;
                case BYTE_ARRAY:
                    value = this.readBytes(entry);
                    break;
                case BOOLEAN:
                    // A BOOLEAN entry stores a four-byte int, and only the value 1 reads as true.
                    value = buffer.getInt(entry.getDataOffset()) == 1;
                    break;
                case STRING:
                    // length - 1 drops the trailing terminator; a 4-byte entry gives a 3-character
                    // string.
                    value = new String(buffer.array(), entry.getDataOffset(), entry.getLength() - 1);
                    break;
                case LONG:
                    value = this.buffer.getLong(entry.getDataOffset());
                    break;
                case INT:
                    value = this.buffer.getInt(entry.getDataOffset());
                    break;
                case BINARY_READER_ARRAY:
                    value = this.readNestedReaders(entry);
                    break;
                default:
                    break;
            }
        }

        return value;
    }

    public void setBuffer(byte[] buffer) {
        if (buffer != null) {
            this.buffer = ByteBuffer.wrap(buffer);
        } else {
            // A null array leaves the current buffer in place and only logs.
            Logger2.logAt(48, NativeResponse.class ,"setBufferData() null buffer");
        }

    }

    public NativeResponse() {
    }

    public NativeResponse(byte[] buffer) {
        this.buffer = ByteBuffer.wrap(buffer);
    }
}
