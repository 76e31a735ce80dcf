/*
 * Reads a color state list or a drawable from a styled attribute, preferring the resource the
 * attribute references. If the attribute holds a non-zero resource ID, the value is loaded through
 * CompatResources. When that yields null, or the attribute is not a reference, the TypedArray's
 * own getter is used instead, which can also return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ResourceAttributes {

    @Nullable
    public static ColorStateList getColorStateList(Context context, TypedArray a, @StyleableRes int id) {
        ColorStateList colorStateList = null;
        // A literal color has no resource ID, so getResourceId returns 0 and the TypedArray value
        // is used instead.
        if (a.hasValue(id)) {
            int colorResourceId = a.getResourceId(id, 0);
            if (colorResourceId != 0) {
                colorStateList = CompatResources.getColorStateList(context, colorResourceId);

                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        colorStateList = a.getColorStateList(id);
        return colorStateList;
    }

    @Nullable
    public static Drawable getDrawable(Context context, TypedArray a, @StyleableRes int id) {
        Drawable drawable = null;
        if (a.hasValue(id)) {
            int drawableResourceId = a.getResourceId(id, 0);
            if (drawableResourceId != 0) {
                drawable = CompatResources.getDrawable(context, drawableResourceId);

                if (drawable != null) {
                    return drawable;
                }
            }
        }

        // Also reached when the attribute is absent, in which case the TypedArray returns null.
        drawable = a.getDrawable(id);
        return drawable;
    }
}
