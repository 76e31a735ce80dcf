package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

/**
 * Lets a button take a tint colour list and a blend mode; both accept null.
 */
public interface SupportButtonTintable {
    void setSupportButtonTintList(@Nullable ColorStateList tintList);
    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);
}
