/*
 * Weak reference to a throwable that can serve as a hash key by identity. The identity hash is
 * taken at construction, so hashCode stays stable after the referent is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference2 extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference2(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        // Captured now because get() may return null once the throwable is collected.
        this.identityHash = System.identityHashCode(throwable);
    }

    // Two references are equal when they point to the very same throwable.
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableWeakReference2.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference2 other = (ThrowableWeakReference2) obj;
            // Once both referents are cleared, get() is null on each, so two cleared references
            // with the same stored hash compare equal.
            if (this.identityHash == other.identityHash && get() == other.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
