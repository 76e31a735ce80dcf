/*
 * Wraps another Sink and passes close, flush, timeout and write to it unchanged, so a subclass
 * overrides only the calls it needs to alter.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        // Rejecting null here means every forwarded call can use delegate without a null check.
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }


    @Override public void close() throws IOException {
        delegate.close();
    }

    @Override public void flush() throws IOException {
        delegate.flush();
    }

    @Override public Timeout timeout() {
        return delegate.timeout();
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
