package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface OperationStates {

  /** The state of an operation. */
  abstract class State {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public State() {
    }

    /** {@link State} that the operation has succeeded. */
    public static final class Success extends State {
      @NonNull
      @Override
      public String toString() {
        return "SUCCESS";
      }
    }

    /** {@link State} that the operation has failed and the error that caused the failure. */
    public static final class Failure extends State {
      /**
       * Callers pass a non-null error; toString reads its message, which may itself be null.
       */
      public final Throwable error;

      public Failure(@NonNull Throwable error) {
        this.error = error;
      }

      /** Returns the error that caused this operation to fail. */
      @NonNull
      public Throwable getError() {
        return error;
      }

      @NonNull
      @Override
      public String toString() {
        return String.format("FAILURE (%s)", error.getMessage());
      }
    }

    /** {@link State} that the operation is in progress. */
    public static final class InProgress extends State {
      @NonNull
      @Override
      public String toString() {
        return "IN_PROGRESS";
      }
    }
  }

  /**
   * Shared singletons: compare by identity rather than creating new instances. Failure has none
   * because it carries an error.
   */
  @SuppressLint("SyntheticAccessor")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  OperationStates.State.Success SUCCESS = new OperationStates.State.Success();

  @SuppressLint("SyntheticAccessor")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  OperationStates.State.InProgress IN_PROGRESS = new OperationStates.State.InProgress();
}
