package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

/**
 * A callback for receiving rich content into a {@link View}.
 */
public interface OnReceiveContentListener {
  /**
   * Returns whatever part of the payload was not consumed, or null if all of it was handled.
   */
  @Nullable
  ContentInfoCompat onReceiveContent(@NonNull View view, @NonNull ContentInfoCompat payload);
}
