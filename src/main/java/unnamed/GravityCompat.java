/*
 * Gravity helpers that use the layout-direction-aware platform calls from API 17 and fall back to
 * the direction-blind calls below it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        }
        else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        }
        // Clearing the relative flag turns START into LEFT and END into RIGHT, whatever the layout
        // direction.
        return gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
    }
}
