/*
 * Compares the caller's Looper with the main Looper, so threads without a Looper return false.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadChecker {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
