/*
 * Describes an object holding one Drawable that callers can read and replace.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface DrawableHost {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
