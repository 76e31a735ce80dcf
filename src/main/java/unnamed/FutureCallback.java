package unnamed;

import androidx.annotation.Nullable;

/**
 * A callback receiving either a result or a failure.
 */
public interface FutureCallback<V> {
  /**
   * Invoked with the result when the computation is successful.
   */
  void onSuccess(@Nullable V result);

  /**
   * Invoked when the computation fails.
   */
  void onError(Throwable t);
}
