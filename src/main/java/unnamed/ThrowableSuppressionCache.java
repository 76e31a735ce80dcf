/*
 * Maps throwables to lists of suppressed exceptions through weak keys. Each lookup first purges
 * keys whose throwables were collected, using the reference queue. New keys are registered with
 * that queue, and lookups use an unregistered temporary key.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableSuppressionCache {
    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> suppressedCache;
    public final ReferenceQueue<Throwable> referenceQueue;

    public ThrowableSuppressionCache() {
        this.suppressedCache = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue<Throwable>();
    }

    public final List<Throwable> getSuppressedExceptions(final Throwable t, final boolean b) {
        for (Reference reference = this.referenceQueue.poll(); reference != null; reference = this.referenceQueue.poll()) {
            this.suppressedCache.remove(reference);
        }
        // The temporary key has no queue, so it is never enqueued or purged.
        List<Throwable> vector = this.suppressedCache.get(new ThrowableWeakReference(t, null));
        if (vector != null) {
            return vector;
        }
        final Vector<Throwable> vector2 = new Vector<Throwable>(2);

        // putIfAbsent settles races. If another thread stored a list first, that list is returned
        // and the new one is discarded.
        vector = this.suppressedCache.putIfAbsent(new ThrowableWeakReference(t, this.referenceQueue), vector2);
        if (vector == null) {
            return vector2;
        }
        return vector;
    }
}
