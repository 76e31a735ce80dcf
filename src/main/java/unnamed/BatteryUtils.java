/*
 * Reads the sticky battery-changed broadcast, fetched by registering a null receiver, to derive
 * the charge percentage and the charging state; a failed fetch yields null, which callers turn
 * into -1 or false.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtils {
    /**
     * Returns current battery level
     *
     * @return [0;100], -1 if cannot be determined
     */
    public static int getBatteryLevel() {
        Intent batteryIntent = getBatteryIntent();
        if (batteryIntent == null) {
            return -1;
        }
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Guards the division; level over scale is scaled to 100 and truncated, so level 45 of
        // scale 50 gives 90.
        if (scale == 0) {
            return -1;
        } else {
            float percentLevel = (((float) level / (float) scale) * 100.0f);
            return (int) percentLevel;
        }
    }

    public static Intent getBatteryIntent() {
        Intent intent;
        try {
            intent = ServiceLocator.getAppContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Throwable th) {
            Logger2.logErrorValues(BatteryUtils.class, "${1165}", th);
            intent = null;
        }
        return intent;
    }

    public static boolean isCharging() {
        Intent batteryIntent = getBatteryIntent();
        if (batteryIntent == null) {
            return false;
        }
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging here.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Deprecated
    public static boolean isBatteryNearlyFull() {
        // The integer level is widened to float, so only 99 or 100 pass; -1 never does.
        return getBatteryLevel() >= 99.0f;
    }
}
