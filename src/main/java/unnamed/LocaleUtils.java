/*
 * Forwards layout-direction checks and mirroring to RtlLayoutUtils, and picks a Unicode direction
 * mark for the current direction.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class LocaleUtils {

    public static boolean isRtl() {
        return RtlLayoutUtils.isRtl();
    }

    public static void updateLayoutDirection(View view) {
        RtlLayoutUtils.setMirrored(view);
    }

    public static GradientDrawable.Orientation mirrorOrientation(GradientDrawable.Orientation orientation) {
        return RtlLayoutUtils.mirrorOrientation(orientation);
    }

    @Deprecated
    public static void applyLegacyRtl(View contentContainer) {
    }

    public static String getDirectionMark() {
        // U+200F is the right-to-left mark and U+200E the left-to-right mark: invisible characters
        // that set the direction of neutral text next to them.
        return isRtl() ? "\u200F" : "\u200E";
    }
}
