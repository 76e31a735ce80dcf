package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a list of throwables per throwable, keyed by weak references to the throwable.
 */
public final class CompletionCache {

    public final ConcurrentHashMap<ThrowableWeakReference2, List<Throwable>> suppressedCache =
            new ConcurrentHashMap<ThrowableWeakReference2, List<Throwable>>(16, 0.75f, 10);

    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<Throwable>();

    /**
     * Returns the list kept for {@code x}, creating and storing a new one if there is none.
     *
     * @param x the throwable whose list is requested
     * @return the list kept for {@code x}
     */
    public final List<Throwable> getSuppressedExceptions(Throwable x) {
        // remove the entries whose throwables have been garbage collected and whose
        // references were therefore enqueued
        Reference<? extends Throwable> reference = referenceQueue.poll();

        // Entries for collected throwables are removed only here, on each lookup, not in the
        // background.
        while (reference != null) {
            suppressedCache.remove(reference);
            reference = referenceQueue.poll();
        }

        // lookup key only, so it is not registered with the reference queue
        ThrowableWeakReference2 key = new ThrowableWeakReference2(x, null);

        // The lookup key is a new object each time, so this only hits if keys compare equal by
        // referent, whatever their queue.
        List<Throwable> suppressedExceptions = suppressedCache.get(key);

        if (suppressedExceptions == null) {
            // Vector is synchronized, so callers may append to the returned list from several
            // threads.
            Vector<Throwable> newSuppressedExceptions = new Vector<Throwable>(2);

            // if another thread stored a list first, putIfAbsent returns that list and it is used instead
            suppressedExceptions =
                    suppressedCache.putIfAbsent(
                            new ThrowableWeakReference2(x, referenceQueue), newSuppressedExceptions);

            // Null from putIfAbsent means this thread's list was stored and is the one to use.
            if (suppressedExceptions == null) {
                return newSuppressedExceptions;
            }
        }

        return suppressedExceptions;
    }
}
