package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback that receives a result asynchronously.
 *
 * @param <R> type of result
 */
public interface ResultCallback12<R extends TaskResult> {
	/**
	 * Called with the result once it is available.
	 */
	void onResult(@RecentlyNonNull R result);
}
