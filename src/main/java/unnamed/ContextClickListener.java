package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/** Interface definition for a callback to be invoked when a context click event occurs. */
public interface ContextClickListener {
  /**
   * Callback method to be invoked when a context click event occurs.
   *
   * @param event Information about the event.
   */
  boolean onContextClick(@NonNull final MotionEvent event);
}
