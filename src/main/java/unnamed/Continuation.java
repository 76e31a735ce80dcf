/*
 * Callback that turns a finished Task into a new result and may throw.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult continueWith(@NonNull Task<TResult> task) throws Exception;
}
