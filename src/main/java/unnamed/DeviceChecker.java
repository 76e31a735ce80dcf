/*
 * Compares a device name to Build.DEVICE ignoring case; a null argument throws
 * NullPointerException.
 */
package unnamed;

import android.os.Build;

public class DeviceChecker {
    public static boolean isCurrentDevice(String str) {
        return str.equalsIgnoreCase(Build.DEVICE);
    }
}
