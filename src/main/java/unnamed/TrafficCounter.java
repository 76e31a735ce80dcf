/*
 * Adds byte counts in an atomic counter and, on flush, passes the total to a delegate
 * TimestampHolder. Although it implements TimestampHolder, setTimestamp adds to the count rather
 * than replacing it, and getTimestamp returns the pending sum.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class TrafficCounter implements TimestampHolder {
    public TimestampHolder delegate;

    public AtomicLong counter;

    public TrafficCounter(TimestampHolder delegate) {
        this.delegate = delegate;
        counter = new AtomicLong(0);
    }

    @Override
    public long getTimestamp() {
        return counter.get();
    }

    @Override
    public void setTimestamp(long newTimestamp) {
        counter.addAndGet(newTimestamp);
    }

    public void flush() {
        // getAndSet takes and zeroes the count in one atomic step, so additions made during flush
        // are kept for the next flush.
        delegate.setTimestamp(counter.getAndSet(0));
    }
}
