package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * A source of bytes that is read into a Buffer and must be closed when done.
 */
public interface Source extends Closeable {
    /**
     * Reads up to {@code byteCount} bytes into {@code sink} and returns the number of bytes read.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    Timeout timeout();

    /**
     * Closes this source and releases the resources held by this source.
     */
    @Override void close() throws IOException;
}
