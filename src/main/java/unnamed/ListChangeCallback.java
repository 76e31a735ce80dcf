/*
 * Receives notice of items inserted, removed, moved or changed in a list, by position and count.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ListChangeCallback {
  void onInserted(int position, int count);

  void onRemoved(int position, int count);

  void onMoved(int fromPosition, int toPosition);

  void onChanged(int position, int count, @Nullable Object payload);
}
