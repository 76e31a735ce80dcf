/*
 * Wraps a Context to answer layout questions about the current screen and app configuration. The
 * values come from the application info, display metrics, the configuration's dp sizes, resource
 * dimensions and booleans, and styled attributes. Each method reads fresh values on every call,
 * and nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ScreenInfo {
    public Context context;

    public ScreenInfo(Context context) {
        this.context = context;
    }

    public static ScreenInfo from(Context context) {
        return new ScreenInfo(context);
    }

    public boolean hasLegacyTargetSdk() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // True only for apps targeting an SDK level below Ice Cream Sandwich.
        return applicationInfo.targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getHalfScreenWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Integer division rounds down, so a width of 1081 px gives 540.
        return displayMetrics.widthPixels / 2;
    }

    public int getScreenSizeBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDP = configuration.screenWidthDp;
        int heightDP = configuration.screenHeightDp;
        int smallestDP = configuration.smallestScreenWidthDp;

        // Larger screen configurations get a higher bucket.
        if ((smallestDP > 600) || (widthDP > 600) ||
            ((widthDP > 960) && (heightDP > 720)) ||
            ((widthDP > 720) && (heightDP > 960))) {
            return 5;
        }

        if ((widthDP >= 500) || ((widthDP > 640) && (heightDP > 480)) ||
            ((widthDP > 480) && (heightDP > 640))) {
            return 4;
        }

        if (widthDP >= 360) {
            return 3;
        }
        return 2;
    }

    public int getDefaultDimension() {
        Resources resources = context.getResources();
        int defaultDimension = resources.getDimensionPixelSize(DimenIds.default_dimension);
        return defaultDimension;
    }

    public int getLayoutWidth() {
        // Styled attributes must be recycled after use, which happens below once the width has
        // been read.
        TypedArray styledAttributes = context.obtainStyledAttributes(null, StyleableIds.screen, AttrIds.DEFAULT_STYLE_ATTR, 0);
        // Falls back to 0 when the layout width attribute is missing.
        int width = styledAttributes.getLayoutDimension(StyleableIds.LAYOUT_WIDTH, 0);
        Resources resources = context.getResources();

        // On layouts that are not large, the width is capped at layout_max_width. For example, 900
        // px against a cap of 600 px gives 600.
        if (!isLargeLayout()) {
            width = Math.min(width,
                resources.getDimensionPixelSize(DimenIds.layout_max_width));
        }

        styledAttributes.recycle();
        return width;
    }

    public boolean isLargeLayout() {
        return context.getResources().getBoolean(BoolIds.large_layout);
    }

    public boolean shouldShowOverflowMenu() {
        // From KitKat on, the overflow menu is always shown, whatever the hardware.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }

        // Before KitKat, show it only when there is no hardware menu key.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
