/*
 * Lock-free queue built from a chain of segments. _cur points at the current segment and is moved
 * forward only by compare-and-set through the shared updater. Each operation works on the segment
 * it read. When that segment signals it cannot serve, the thread swings _cur to the segment's next
 * and loops. A failed compare-and-set just means another thread already moved it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {

    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur");

    public volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        _cur = new QueueSegment(8, singleConsumer);
    }

    public final boolean addLast(@NotNull E e) {
        while (true) {
            QueueSegment queueSegment = (QueueSegment) _cur;
            // A result of 0 means the element was added, and 2 returns false. A result of 1
            // advances to the next segment, and any other value retries.
            int result = queueSegment.add(e);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                updater.compareAndSet(this, queueSegment, queueSegment.next());
            }
        }
    }

    public final void close() {


        while (true) {
            QueueSegment queueSegment = (QueueSegment) _cur;
            if (queueSegment.tryClose()) {
                return;
            }
            updater.compareAndSet(this, queueSegment, queueSegment.next());
        }
    }

    public final int size() {


        // Counts only the current segment.
        return ((QueueSegment) _cur).getSize();
    }

    @Nullable
    public final E removeFirstOrNull() {


        while (true) {
            QueueSegment queueSegment = (QueueSegment) _cur;
            Object element = queueSegment.poll();
            // FROZEN tells the loop to move on. Any other value, null included, is returned as the
            // element.
            if (element != QueueSegment.FROZEN) {
                return (E) element;
            }
            updater.compareAndSet(this, queueSegment, queueSegment.next());
        }
    }
}
