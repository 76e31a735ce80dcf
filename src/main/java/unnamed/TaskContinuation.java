package unnamed;

import androidx.annotation.NonNull;

/**
 * Produces the next task from a finished result; may throw, which callers must handle.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
    @NonNull
    Task2<TContinuationResult> continueWith(TResult result) throws Exception;
}
