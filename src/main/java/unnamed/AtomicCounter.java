/*
 * Thread-safe running total. setTimestamp adds its argument to the total instead of replacing it,
 * and getTimestamp reads the sum.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounter implements TimestampHolder {
	public AtomicLong count = new AtomicLong(0);

	@Override
	public long getTimestamp() {
		return count.get();
	}

	@Override
	public void setTimestamp(long timestamp) {
		count.addAndGet(timestamp);
	}
}
