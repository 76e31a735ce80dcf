/*
 * Builds two-color gradient drawables from color resources, and converts between dp and px using
 * the system display density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;

public class DrawableUtils {
    public static GradientDrawable createGradientDrawable(Context context, GradientDrawable.Orientation orientation, @ColorRes int startColor, @ColorRes int endColor) {
        return new GradientDrawable(orientation, new int[]{ColorUtils.getColor(context, startColor), ColorUtils.getColor(context, endColor)});
    }

    public static int dpToPx(int dp) {
        // The cast truncates toward zero: 3 dp at density 2.75 gives 8.25, which is returned as 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // This also truncates, so a round trip can lose a unit: 8 px at density 2.75 gives 2.9,
        // which is returned as 2 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
}
