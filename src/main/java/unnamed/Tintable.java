/*
 * Interface restricted to the library group prefix. Implementers accept a tint as a single color,
 * as a state-dependent ColorStateList, or as a PorterDuff blending mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface Tintable {

    void setTint(@ColorInt int tintColor);

    void setTintList(ColorStateList tintList);

    void setTintMode(PorterDuff.Mode tintMode);

}
