/*
 * Buffered sink that collects writes in an ak0 buffer and passes them on to the wrapped ps5. Most
 * write methods throw IllegalStateException once the sink is closed; otherwise they append to the
 * buffer, then call Y to move the byte count that buffer.Z reports to the sink. flush moves every
 * buffered byte and then flushes the sink. close does the same and then closes the sink.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class c65 implements bk0 {
    public final ak0 buffer = new ak0();
    /**
     * Set by close; after that, most methods throw IllegalStateException.
     */
    public boolean closed;

    public final ps5 sink;

    public c65(ps5 sink) {
        // A null sink fails at construction with the message "sink == null".
        Objects.requireNonNull(sink, "sink == null");
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing.
        if (closed) return;

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        Throwable thrown = null;
        try {
            ak0 buffer = this.buffer;
            // Every buffered byte is sent here, not only the amount Y would emit.
            long byteCount = buffer.z;
            if (byteCount > 0) {
                sink.l(buffer, byteCount);
            }
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            // The first failure wins: a sink.close error is dropped when the write has already
            // failed.
            if (thrown == null) thrown = e;
        }

        // The sink is marked closed even when either step failed, so a later close does not write
        // again.
        closed = true;

        // The saved throwable is handed to al6.e only after the closed state is set.
        if (thrown != null) al6.e(thrown);
    }

    @Override
    public ak0 e() {
        // Writing straight into this buffer skips Y, so those bytes stay buffered until the next
        // Y, flush or close.
        return buffer;
    }

    @Override
    public void flush() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        ak0 buffer = this.buffer;
        long byteCount = buffer.z;
        if (byteCount > 0) {
            sink.l(buffer, byteCount);
        }
        sink.flush();
    }

    @Override
    public ac6 g() {
        return sink.g();
    }

    @Override
    public bk0 T(byte[] source) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.T(source);
        return Y();
    }

    @Override
    public bk0 h(byte[] source, int offset, int byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.h(source, offset, byteCount);
        return Y();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void l(ak0 source, long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.l(source, byteCount);
        Y();
    }

    @Override
    public long X(bu5 source) throws IOException {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }

        long totalBytesRead = 0;
        // Each pass reads up to 8192 bytes into the buffer and then emits, until the source
        // returns -1. For example, a 20000-byte source might read as 8192, 8192 and 3616, and
        // 20000 is returned.
        for (long readCount; (readCount = source.a0(buffer, 8192)) != -1; ) {
            totalBytesRead += readCount;
            Y();
        }
        return totalBytesRead;
    }

    @Override
    public bk0 y0(lk0 byteString) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.y0(byteString);
        return Y();
    }

    @Override
    public bk0 r0(long v) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.r0(v);
        return Y();
    }

    @Override
    public bk0 A(int i) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.A(i);
        return Y();
    }

    @Override
    public bk0 D(int i) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.D(i);
        return Y();
    }

    @Override
    public bk0 p(long v) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.p(v);
        return Y();
    }

    @Override
    public bk0 O(int s) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.O(s);
        return Y();
    }

    @Override
    public bk0 q0(String string) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        buffer.q0(string);
        return Y();
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        int result = buffer.write(source);
        Y();
        return result;
    }

    // Writes the complete segments of the buffer to the sink.
    @Override
    public bk0 Y() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        long byteCount = buffer.Z();
        // Bytes not counted by Z stay in the buffer until a later Y, flush or close.
        if (byteCount > 0) sink.l(buffer, byteCount);
        return this;
    }

    @Override
    public String toString() {
        return "buffer(" + sink + ")";
    }
}
