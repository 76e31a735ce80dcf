package unnamed;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.api.Result;

/**
 * Callback that receives a result asynchronously.
 *
 * @param <R> type of result
 */
public interface ResultCallback12<R extends Result> {
	/**
	 * Called with the result once it is available.
	 */
	void onResult(@RecentlyNonNull R result);
}
