package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Atomic helpers for request amounts that are capped at Long.MAX_VALUE.
 */
public final class RequestCounter {
	/**
	 * Atomically adds the positive value requestQuantity to the requested value in the AtomicLong,
	 * caps the result at Long.MAX_VALUE and returns the previous value.
	 *
	 * @param requestCounter the AtomicLong holding the current requested value
	 * @param requestQuantity the positive value to add
	 * @return the original value before the add
	 */
	public static long addCapped(@NonNull AtomicLong requestCounter, long requestQuantity) {
		// Retries until the compare-and-set succeeds, so concurrent adds are never lost.
		for (;;) {
			long r = requestCounter.get();
			// Long.MAX_VALUE means unbounded, so the counter stays there and is never added to.
			if (r == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
			long u = saturatedAdd(r, requestQuantity);
			if (requestCounter.compareAndSet(r, u)) {
				return r;
			}
		}
	}

	/**
	 * Atomically subtract the produced amount from the current request amount by capping
	 * the result at zero.
	 *
	 * @param requestCounter the atomic long keeping track of requests
	 * @param produced the produced count, must be positive (not verified)
	 * @return the new request amount
	 */
	public static long subtractCapped(@NonNull AtomicLong requestCounter, long produced) {
		// Long.MAX_VALUE is unbounded and is never decreased; otherwise the loop retries until the
		// compare-and-set succeeds.
		for (;;) {
			long r = requestCounter.get();
			if (r == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
			long u = r - produced;
			// Producing more than was requested is reported, and the counter is clamped to zero
			// instead of going negative.
			if (u < 0) {
				RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
				u = 0;
			}
			if (requestCounter.compareAndSet(r, u)) {
				return u;
			}
		}
	}

	/**
	 * Adds two long values and caps the result at Long.MAX_VALUE.
	 * @param a the first value
	 * @param b the second value
	 * @return the sum capped at Long.MAX_VALUE
	 */
	public static long saturatedAdd(long a, long b) {
		long u = a + b;
		// For non-negative inputs a negative sum means overflow, for example Long.MAX_VALUE plus 1
		// returns Long.MAX_VALUE.
		if (u < 0) {
			return Long.MAX_VALUE;
		}
		return u;
	}
}
