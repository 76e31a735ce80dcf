/*
 * Checks whether the app may read usage statistics on Android 5.0 and later. It asks the app-ops
 * service first; if that call throws, it falls back to checking whether any daily usage stats from
 * the last day can be read.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.concurrent.TimeUnit;

@TargetApi(21)
@Deprecated
public class UsageStatsHelper {
    public static Context getAppContext() {
        return ServiceLocator.getAppContext().getApplicationContext();
    }

    public static UsageStatsManager getUsageStatsManager() {
        return (UsageStatsManager) getAppContext().getSystemService("usagestats");
    }

    public static boolean hasUsageStatsPermission() {
        if (isLollipopOrLater()) {
            try {
                Context appContext = getAppContext();
                AppOpsManager appOpsManager = (AppOpsManager) appContext.getSystemService("appops");
                int myUid = android.os.Process.myUid();
                // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, the default one included,
                // counts as not granted.
                return appOpsManager.checkOpNoThrow("android:get_usage_stats", myUid, appContext.getPackageName()) == 0;
            } catch (Exception e) {
                Logger2.logWarningValues(UsageStatsHelper.class, e.getLocalizedMessage());
                // Falls back to checking whether usage data can be read at all
                return hasRecentUsageStats();
            }
        }
        // Below API 21 the result is always false.
        return false;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean hasRecentUsageStats() {
        try {
            UsageStatsManager usageStatsManager = getUsageStatsManager();
            if (usageStatsManager != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // Interval type 0 is INTERVAL_DAILY, and the window is the 24 hours before now;
                // for example, now = 90,000,000 ms gives a start of 3,600,000 ms.
                List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0, currentTimeMillis - TimeUnit.DAYS.toMillis(1L), currentTimeMillis);
                if (queryUsageStats != null && queryUsageStats.size() > 0) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            // Any Throwable, such as a failing service lookup, is logged and counts as no access.
            Logger2.logError(UsageStatsHelper.class, "${1207}", th);
            return false;
        }
    }
}
