package unnamed;

import android.view.View;

import androidx.annotation.RestrictTo;

/**
 * Interface for listening a View's attach state changes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewAttachStateListener {
  /** Called when the view is attached to a window. */
  void onViewAttachedToWindow(View v);

  /** Called when the view is detached from a window. */
  void onViewDetachedFromWindow(View v);
}
