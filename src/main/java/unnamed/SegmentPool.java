package unnamed;

import javax.annotation.Nullable;

/**
 * Pool of segment objects for buffers.
 */
public final class SegmentPool {

    /** Singly-linked list of segments. */
    @Nullable
    public static Segment head;

    /** Total bytes in this pool. */
    public static long byteCount;

    /**
     * The pool is a LIFO stack. When it is empty a new Segment is allocated outside the lock.
     */
    public static Segment take() {
        synchronized(SegmentPool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                result.next = null;
                // Every segment is counted as 8192 bytes.
                byteCount -= 8192L;
                return result;
            }
        }
        return new Segment(); // Pool is empty.
    }

    public static void recycle(Segment segment) {
        // A segment still linked into a list must not be recycled.
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        // Shared segments are dropped rather than pooled.
        if (segment.shared) return; // This segment cannot be recycled.
        synchronized(SegmentPool.class) {
            // The cap is 65536 bytes, which is 8 segments of 8192.
            if (byteCount + 8192L > 65536L) return; // Pool is full.
            byteCount += 8192L;
            segment.next = head;
            // Read and write positions are reset so the next take starts with an empty segment.
            segment.limit = segment.pos = 0;
            head = segment;
        }
    }
}
