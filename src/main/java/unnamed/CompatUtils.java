/*
 * Forwards text, bitmap and RTL checks to RtlLayoutUtils, and mirrors a view tree only while RTL
 * is active.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

@Deprecated
public class CompatUtils {
    public static CharSequence toSafeText(CharSequence charSequence) {
        return RtlLayoutUtils.markRtl(charSequence);
    }

    public static boolean isSupported() {
        return RtlLayoutUtils.isRtl();
    }

    public static Bitmap getBitmapResource(int i) {
        return RtlLayoutUtils.loadMirroredBitmap(i);
    }

    public static void invalidateIfSupported(View view) {
        if (!isSupported()) {
            return;
        }
        // A null view is logged with a stack trace instead of throwing, and only when RTL is
        // active.
        if (view != null) {
            RtlLayoutUtils.mirrorTree(view);
        } else {
            Logger2.logErrorWithTrace(CompatUtils.class, "${1040}");
        }
    }
}
