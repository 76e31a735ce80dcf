package unnamed;

import androidx.annotation.NonNull;

/**
 * Callback run after an asynchronous result completes, producing the next result from it.
 */
public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult continueWith(@NonNull AsyncResult<TResult> task) throws Exception;
}
