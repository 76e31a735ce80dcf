/*
 * Sets a view's four bounds in one native call, and stops trying once that method turns out to be
 * missing. The availability flag is static, so a single failure turns the call off for every
 * instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class ViewBoundsCompat extends ViewBoundsBase {
    /**
     * Starts as true and turns false for good after the first NoSuchMethodError.
     */
    public static boolean sNativeAvailable = true;

    @Override
    @SuppressLint("NewApi")
    public void applyBounds(@NonNull View view, int left, int top, int right, int bottom) {
        // Once the flag is false, this method returns without changing the view's bounds.
        if (sNativeAvailable)
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                sNativeAvailable = false;
            }
    }
}
