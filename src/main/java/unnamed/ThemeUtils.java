/*
 * Reads colors from the current Context theme for tinting: a theme color as an int or as a
 * ColorStateList, plus a disabled variant of a theme color. The disabled variant prefers the
 * disabled-state entry of a stateful ColorStateList; otherwise it scales the base color's alpha by
 * a float resolved from the theme. Single-attribute lookups go through the shared TEMP_ARRAY, and
 * float resolution reuses a per-thread TypedValue from getTypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.TintTypedArray;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ThemeUtils {

    /**
     * Holds one TypedValue per thread, so resolving the disabled alpha allocates only the first
     * time on each thread; see getTypedValue.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    /**
     * The negated attribute matches states where the view is not enabled, which is how a
     * ColorStateList selects its disabled color.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * One-slot attribute array reused by getThemeColorInt and getThemeColorStateList, so index 0
     * of each obtained array is the requested attribute.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * Only logs an error, without throwing, when the theme has no value for windowActionBar; the
     * array is recycled in finally even if the check throws.
     */
    public static void checkAppCompatTheme(@NonNull View view, @NonNull Context context) {
        TypedArray a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(@NonNull Context context, int baseColorThemeAttr) {
        ColorStateList csl = getThemeColorStateList(context, baseColorThemeAttr);
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        } else {
            TypedValue tv = getTypedValue();
            // Resolves into the shared per-thread TypedValue, so its float must be read before any
            // other call on this thread reuses it.
            context.getTheme().resolveAttribute(16842803, tv, true);
            float disabledAlpha = tv.getFloat();
            return getColorWithAlpha(context, baseColorThemeAttr, disabledAlpha);
        }
    }

    public static int getThemeColorInt(@NonNull Context context, int colorAttr) {
        TEMP_ARRAY[0] = colorAttr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);

        int color;
        try {
            // Yields 0, fully transparent black, when the theme does not define the attribute.
            color = a.getColor(0, 0);
        } finally {
            a.recycle();
        }

        return color;
    }

    public static int getColorWithAlpha(@NonNull Context context, int baseColorThemeAttr, float alpha) {
        int baseColor = getThemeColorInt(context, baseColorThemeAttr);
        // Scales the existing alpha rather than replacing it: base alpha 255 with alpha 0.5 gives
        // round(127.5) = 128.
        int alphaInt = Math.round((float) Color.alpha(baseColor) * alpha);
        return ColorBlendUtils.withAlpha(baseColor, alphaInt);
    }

    @Nullable
    public static ColorStateList getThemeColorStateList(@NonNull Context context, int colorAttr) {
        TEMP_ARRAY[0] = colorAttr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);

        ColorStateList colorStateList;
        try {
            colorStateList = a.getColorStateList(0);
        } finally {
            a.recycle();
        }

        return colorStateList;
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }

        return tv;
    }
}
