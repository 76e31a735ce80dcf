/*
 * Weak reference to a Throwable whose equality and hash follow the referent's identity, so it can
 * serve as a key in hash-based collections and still be enqueued once the Throwable is collected.
 * The identity hash is captured at construction, so hashCode stays the same after the referent is
 * cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        // A null referent is rejected with a NullPointerException carrying this message.
        Objects.requireNonNull(th, "The referent cannot be null");
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference other = (ThrowableWeakReference) obj;
            // Both the identity hash and the referent must match by ==. Once both references are
            // cleared, get() returns null for each, so two cleared references with equal hashes
            // still compare equal.
            if (this.identityHash != other.identityHash || get() != other.get()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
