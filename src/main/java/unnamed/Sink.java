package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * A receiver of bytes that are written from a Buffer; it must be closed when done.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Removes {@code byteCount} bytes from {@code source} and writes them to this sink.
     */
    void write(Buffer source, long byteCount) throws IOException;

    /** Writes all buffered bytes to their final destination. */
    @Override void flush() throws IOException;

    /** Returns the timeout for this sink. */
    Timeout timeout();

    /**
     * Writes any buffered bytes, then closes this sink and releases its resources.
     */
    @Override void close() throws IOException;
}
