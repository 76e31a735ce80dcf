/*
 * Image proxy wrapper whose close reaches the wrapped image at most once.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

/**
 * {@link ForwardingImageProxy} proxy objects that can be closed only once.
 */
public final class SingleCloseImageProxy extends ForwardingImageProxy {

    @GuardedBy("this")
    public boolean closed = false;

    public SingleCloseImageProxy(ImageProxy image) {
        super(image);
    }

    @Override
    public synchronized void close() {
        // The synchronized flag check turns repeated or concurrent close calls after the first
        // into no-ops.
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
