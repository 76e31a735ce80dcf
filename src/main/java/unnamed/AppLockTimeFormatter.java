/*
 * Formats a wait in milliseconds as whole seconds rounded up, so 1500 ms gives 2 and 1000 ms gives
 * 1.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class AppLockTimeFormatter {
    public static String formatWaitTime(long millis) {
        return ResourceUtils.formatString(R.string.app_lock_wait, (int) Math.ceil(((double) millis) / 1000.0d));
    }
}
