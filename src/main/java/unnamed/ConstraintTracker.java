package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the current state of a constraint and notifies listeners when it changes.
 *
 * @param <T> the type of data associated with this constraint
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ConstraintTracker<T> {

  public static final String TAG = androidx.work.Logger.tagWithPrefix("ConstraintTracker");

  public final TaskExecutor taskExecutor;

  public final Context context;
  public final Object lock = new Object();
  /**
   * LinkedHashSet keeps listeners in insertion order for notification and ignores duplicate adds.
   */
  public final Set<ResultCallback4<T>> listeners = new LinkedHashSet<>();
  public T state;

  public ConstraintTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
    this.context = context.getApplicationContext();
    this.taskExecutor = taskExecutor;
  }

  /**
   * Gets the data associated with the constraint. This is called before {@link
   * #startTracking()} when the first listener is added.
   *
   * @return The data associated with the constraint.
   */
  public abstract T getInitialState();

  /** Starts tracking the state of the constraint. Tracking will end when all listeners are removed. */
  public abstract void startTracking();

  /**
   * Stops tracking the state of the constraint. Called when all listeners are removed.
   */
  public abstract void stopTracking();

  /**
   * Adds {@code listener} to the list of {@link ResultCallback4} that listen to changes to the constraint
   * state.
   *
   * @param listener The {@link ResultCallback4} to add.
   */
  public void addListener(ResultCallback4<T> listener) {
    synchronized (lock) {
      // A duplicate add does nothing, not even a callback.
      if (listeners.add(listener)) {
        // The first listener loads the initial state before tracking starts, so its callback sees
        // that state.
        if (listeners.size() == 1) {
          state = getInitialState();
          androidx.work.Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
          startTracking();
        }
        // Ensure the listener is up to date with the current state.
        listener.onResult(state);
      }
    }
  }

  /**
   * Remove {@code listener} from the list of {@link ResultCallback4} that listen to changes to the
   * constraint state.
   *
   * @param listener The {@link ResultCallback4} to remove.
   */
  public void removeListener(ResultCallback4<T> listener) {
    synchronized (lock) {
      // Tracking stops only when the last listener leaves; removing an unknown listener does
      // nothing.
      if (listeners.remove(listener) && listeners.isEmpty()) {
        stopTracking();
      }
    }
  }

  /**
   * Set a new value of {@code state} for this ConstraintTracker, and notify all listeners of the
   * change.
   *
   * @param state The new state data.
   */
  public void setState(final T state) {
    synchronized (lock) {
      // Skips the same reference or an equal value; a change from null to non-null counts as a
      // change.
      if (this.state != state && (this.state == null || !this.state.equals(state))) {
        this.state = state;
        // The snapshot is taken under the lock, so listeners added later are not notified of this
        // change.
        final List<ResultCallback4<T>> snapshot = new ArrayList<>(listeners);
        taskExecutor.getExecutor().execute(new Runnable() {
          @Override
          public void run() {
            for (ResultCallback4<T> listener : snapshot) {
              // Reads the field when it runs, so a later setState made before this runs delivers
              // the newer value.
              listener.onResult(ConstraintTracker.this.state);
            }
          }
        });
      }
    }
  }
}
