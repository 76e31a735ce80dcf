/*
 * Callback that maps a result to a new non-null task so work can be chained; it may throw.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface TaskContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> continueWith(TResult result) throws Exception;
}
