/*
 * Callback pair that receives a non-null Drawable when one is loaded and when one is cleared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface DrawableCallback {
  void onDrawableLoaded(@NonNull Drawable drawable);

  void onDrawableCleared(@NonNull Drawable drawable);
}
