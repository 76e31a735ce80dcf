package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.FocusMeteringAction;

/**
 * Starts focus and metering actions.
 */
public interface FocusMeteringControl {

  /**
   * Start a focus and metering action configured by the
   * {@link androidx.camera.core.FocusMeteringAction}.
   */
  @NonNull
  ResultFuture<BooleanHolder> startFocusMetering(@NonNull FocusMeteringAction action);

  /**
   * Exception of a focus and metering action.
   */
  final class FocusMeteringException extends Exception {
    /**
     * The constructor is restricted to the library group; the message is passed through as is.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public FocusMeteringException(@NonNull String s) {
      super(s);
    }
  }
}
