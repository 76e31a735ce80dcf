/*
 * Output stream that discards every byte written. Array writes still require a non-null array, but
 * offset and length are not checked.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] b) {
        NonNullChecks.requireNonNull(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        NonNullChecks.requireNonNull(b);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
