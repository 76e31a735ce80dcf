/*
 * Contract for views that accept a tint list and a tint mode for their compound drawables; both
 * setters take null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface CompoundDrawableTintable {

    void setSupportCompoundDrawablesTintList(@Nullable ColorStateList tint);

    void setSupportCompoundDrawablesTintMode(@Nullable PorterDuff.Mode tintMode);
}
