/*
 * Declares a read interface that combines Source with ReadableByteChannel, so one object serves
 * both kinds of caller. Besides exposing an okio Buffer, it lists typed reads, UTF-8 string and
 * line reads, byte-array and full reads, peeking, skipping and a search for a byte value.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

import okio.Buffer;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readAll() throws IOException;

    String readUtf8() throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8Count(long byteCount) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    PeekSource peek(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    long indexOf(byte value) throws IOException;
}
