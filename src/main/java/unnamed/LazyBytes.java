package unnamed;

import java.lang.ref.WeakReference;

/**
 * Computes the certificate bytes on demand and keeps them only weakly, so they can be recomputed
 * after garbage collection.
 */
public abstract class LazyBytes extends CertificateFingerprint {
    /**
     * Empty reference for cases where there is no {@link #cachedBytes} initialized yet.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    /**
     * Weak reference to the lazily computed bytes.
     */
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public LazyBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] getCertificateBytes() {
        // Synchronized so concurrent callers do not compute the bytes twice while the reference is
        // empty.
        synchronized (this) {
            byte[] result = cachedBytes.get();
            if (result == null) {
                result = computeBytes();
                cachedBytes = new WeakReference<>(result);
            }
            return result;
        }
    }

    /**
     * Can run more than once over the object's life, so it must give the same result each time.
     */
    public abstract byte[] computeBytes();
}
