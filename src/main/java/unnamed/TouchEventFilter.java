/*
 * Single-method test that decides whether a given non-null motion event is accepted.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public interface TouchEventFilter {
    boolean accept(@NonNull MotionEvent event);

}
