/*
 * Singleton that decides whether the app may read usage statistics. It asks AppOpsManager about
 * the get-usage-stats op for this process's uid and the package name from LicenseManager. If that
 * check throws, it queries the last day of usage stats and counts a non-empty result as access. It
 * also exposes a state subject that callers can observe.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UsageStatsAccessChecker implements HiltScreenComponent {

    /**
     * Handed out directly as an Observable by observeAccess.
     */
    public final StateSubject<Boolean> accessSubject;
    public final AppOpsManager appOpsManager;
    public final UsageStatsManager usageStatsManager;
    public final LicenseManager settingsProvider;

    /**
     * Both system managers may be injected as null.
     */
    @Inject
    public UsageStatsAccessChecker(
            @Nullable AppOpsManager appOpsManager,
            @Nullable UsageStatsManager usageStatsManager,
            LicenseManager settingsProvider
    ) {
        accessSubject = StateSubject.create();
        this.appOpsManager = appOpsManager;
        this.usageStatsManager = usageStatsManager;
        this.settingsProvider = settingsProvider;
    }

    public Observable<Boolean> observeAccess() {
        return accessSubject;
    }

    /**
     * Can be null
     */
    public UsageStatsManager getUsageStatsManager() {
        return usageStatsManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean hasUsageAccess() {
        boolean hasAccess = false;
        // Below Lollipop the check is skipped and false is returned.
        if (isApiSupported()) {
            try {
                // A null appOpsManager throws NullPointerException here, which is caught and sends
                // the check to the fallback.
                int status = appOpsManager.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        android.os.Process.myUid(),
                        settingsProvider.getPackageName()
                );
                // Only MODE_ALLOWED counts. Any other mode gives false without trying the
                // fallback.
                hasAccess = status == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                ActivityLogger.getInstance().forClass(UsageStatsAccessChecker.class).withCause(e).log("${861}");
                hasAccess = hasUsageStatsFallback();
            }
        }
        return hasAccess;
    }

    public boolean isApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final boolean hasUsageStatsFallback() {
        try {
            if (usageStatsManager != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // The window is the last 24 hours: 1000 * 60 * 60 * 24 = 86,400,000 ms back from
                // now.
                List<UsageStats> list = usageStatsManager.queryUsageStats(
                        UsageStatsManager.INTERVAL_DAILY,
                        currentTimeMillis - 1000 /* seconds */ * 60 /* min */ * 60 /* hours */ * 24,
                        currentTimeMillis
                );
                // A null or empty list gives false.
                if (list != null && list.size() > 0) {
                    return true;
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so any failure in the query is logged and reported as no
            // access.
            ActivityLogger.getInstance().forClass(UsageStatsAccessChecker.class).withCause(e).log("${862}");
        }
        return false;
    }
}
