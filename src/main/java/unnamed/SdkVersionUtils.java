/*
 * Reports whether the device runs API level R (Android 11) or newer.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public class SdkVersionUtils {
    @Deprecated
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean isAndroidElevenOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
