/*
 * Receives the ItemDetails of the touched item together with its MotionEvent and returns a boolean
 * result.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Listens for selection touch events.
 */
public interface SelectionTouchListener<K> {
  boolean onSelectionTouch(@NonNull TouchItemDetector.ItemDetails<K> itemDetails, @NonNull MotionEvent event);
}
