/*
 * Serializes tagged values into an in-memory buffer as a 4-byte tag, a 4-byte payload length, and
 * then the payload. Numbers are big-endian, because ByteBuffer uses that order by default.
 * writeTag records each tag in writtenTags and logs any repeat. A nested object is written by
 * giving a fresh TlvWriter2 to a callback and embedding that writer's bytes as the payload.
 * toByteArray returns everything written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class TlvWriter2 implements ValueWriter {

    public ByteArrayOutputStream buffer;
    /**
     * Each writer has its own set, so a nested object's tags are checked separately from those of
     * its parent.
     */
    public Set<Integer> writtenTags;

    public TlvWriter2() {
        buffer = new ByteArrayOutputStream();
        writtenTags = new HashSet<>();
    }

    public static byte[] doubleToBytes(final double x) {
        final ByteBuffer bb = ByteBuffer.allocate(8);
        bb.putDouble(x);
        return bb.array();
    }

    public static byte[] intToBytes(final int i) {
        final ByteBuffer buf = ByteBuffer.allocate(4);
        buf.putInt(i);
        return buf.array();
    }

    public static byte[] longToBytes(final long i) {
        final ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(i);
        return buf.array();
    }

    @Override
    public void writeObject(final int tag, final ResultListener6 objectWriteCallback) {
        final TlvWriter2 subBuffer = new TlvWriter2();
        // With a null callback, the object is written with a zero-length payload.
        if (objectWriteCallback != null) {
            objectWriteCallback.onEventReceived(subBuffer);
        }
        final byte[] payload = subBuffer.toByteArray();

        // The tag goes through writeInt rather than writeTag, so object tags are neither recorded
        // in writtenTags nor checked for repeats.
        writeInt(tag);
        writeInt(payload.length);
        writeBytes(payload);
    }

    @Override
    public void writeLong(final int tag, final long v) {
        writeTag(tag);
        writeInt(8);
        writeLong(v);
    }

    @Override
    public void writeBoolean(final int tag, final boolean v) {
        // A boolean takes a full 4-byte int payload: 1 for true, 0 for false.
        writeInt(tag, v ? 1 : 0); //boolean as int
    }

    @Override
    public void writeIntArray(final int tag, final int[] v) {
        writeTag(tag);
        // The length field counts bytes, not elements. For example, [1, 2] writes the tag, then 8,
        // then 00000001 and 00000002.
        writeInt(v.length * 4);
        for (int i = 0; i < v.length; i++) {
            writeInt(v[i]);
        }
    }

    @Override
    public void writeDouble(final int tag, final double v) {
        writeTag(tag);
        writeInt(8);
        writeDouble(v);
    }

    @Override
    public void writeValue(final int tag, final CallbackRegistry2 v) {
        // The value is serialized to XML text and stored as an ordinary string field under the
        // same tag.
        writeString(tag, XmlSerializer.serializeObject(v));
    }

    @Override
    public void writeByteArray(final int tag, final byte[] v) {
        writeTag(tag);
        writeInt(v.length);
        writeBytes(v);
    }

    @Override
    public void writeInt(final int tag, final int v) {
        writeTag(tag);
        writeInt(4);
        // Example: writeInt(5, 7) appends 12 bytes: 00000005, 00000004, 00000007.
        writeInt(v);
    }

    @Override
    public void writeBooleanArray(final int tag, final Boolean[] v) {
        writeTag(tag);
        writeInt(v.length * 4);
        for (int i = 0; i < v.length; i++) {
            if (v[i] == null) {
                // A null element is stored as -1, so each slot can hold one of three states: -1, 0
                // or 1.
                writeInt(-1);
            } else {
                writeInt(v[i].booleanValue() ? 1 : 0); //boolean as int
            }
        }
    }

    @Override
    public void writeString(final int tag, final String v) {
        writeTag(tag);
        byte[] stringBytes = null;
        int len = 0;
        if (v != null) {
            // getBytes() uses the platform default charset, and the length counts encoded bytes. A
            // null string writes length 0 and no payload, giving the same bytes as a zero-length
            // string.
            stringBytes = v.getBytes();
            len = stringBytes.length;
        }
        writeInt(len);
        writeBytes(stringBytes);
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public final void writeBytes(final byte[] data) {
        if (data != null) {
            buffer.write(data, 0, data.length);
        }
    }

    public final void writeDouble(final double v) {
        final byte[] doubleAsBytes = doubleToBytes(v);
        buffer.write(doubleAsBytes, 0, doubleAsBytes.length);
    }

    public final void writeTag(final int tag) {
        // A repeated tag is only logged with a stack trace; it is still written.
        if (writtenTags.contains(tag)) {
            Logger2.logErrorWithTrace(TlvWriter2.class, "${1503}");
        }
        writtenTags.add(tag);
        writeInt(tag);
    }

    public final void writeInt(final int v) {
        final byte[] intAsBytes = intToBytes(v);
        buffer.write(intAsBytes, 0, intAsBytes.length);
    }

    public final void writeLong(final long v) {
        final byte[] longAsBytes = longToBytes(v);
        buffer.write(longAsBytes, 0, longAsBytes.length);
    }
}
