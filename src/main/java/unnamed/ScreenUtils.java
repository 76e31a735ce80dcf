/*
 * Static screen queries that read resources and the window manager. isTabletLayout turns the
 * screen_layout_type integer into a yes or no answer, which for one value depends on the current
 * orientation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.quanorix.ems2.megafon.R;

public class ScreenUtils {

    public static boolean isTablet(Context context) {
        // The answer comes straight from a boolean resource, so it varies with the resource
        // qualifiers that apply.
        return context.getResources().getBoolean(R.bool.screen_is_tablet);
    }

    public static boolean isTabletLayout(Context context) {
        int layoutType = context.getResources().getInteger(R.integer.screen_layout_type);
        // 0 and any unlisted value give false, 2 gives true, and 1 gives true only in landscape.
        // For example, type 1 in a portrait configuration returns false.
        switch (layoutType) {
            default:
                return false;

            case 0:
                return false;

            case 1:
                return Configuration.ORIENTATION_LANDSCAPE == getOrientation(context);

            case 2:
                return true;
        }
    }

    @RequiresApi(17)
    public static Point getRealScreenSize(Context context) {
        Point realSize = new Point();
        WindowManager wM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the point is returned unfilled, at 0 by 0.
        if (wM != null) {
            wM.getDefaultDisplay().getRealSize(realSize);
        }
        return realSize;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
