/*
 * Keeps a wake-up alarm armed for CoreService with the WAKE_UP_ACTION_ID action while the app is
 * recently started, recently asked, or short on memory. onCheck and markRequested both funnel into
 * scheduleIfStale, which rearms only when the last alarm was set more than 9 s ago. All timestamps
 * are elapsedRealtime milliseconds.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.quanorix.commoncore.core.CoreService;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class WakeUpScheduler {
    public Context context;
    public long lastAlarmTime;
    public long lastLowMemoryTime;
    public long lastRequestTime;
    public long startTime = SystemClock.elapsedRealtime();

    @Inject
    public WakeUpScheduler(@ApplicationContext Context context) {
        this.context = context;
    }

    public final boolean isAlarmStale() {
        // The 9 s threshold sits just under the 10 s alarm delay: an alarm set at t=100000 fires
        // at 110000, a check at 105000 (gap 5000) skips rearming, and one at 110500 (gap 10500)
        // rearms.
        return SystemClock.elapsedRealtime() - this.lastAlarmTime > 9000L;
    }

    // Reports low memory when the state cannot be determined.
    public final boolean isLowMemory() {
        boolean z = true;
        try {
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // The default of true is replaced only once getMemoryInfo has filled the
                // structure.
                z = memoryInfo.lowMemory;
            }
        } catch (Throwable th) {
            Logger2.logDebug(WakeUpScheduler.class, "${1324}", th);
        }
        return z;
    }

    public final boolean isLowMemoryRecent(long j) {
        return j - this.lastLowMemoryTime < 180000L;
    }

    public final boolean isRequestRecent(long j) {
        return j - this.lastRequestTime < 180000L;
    }

    public final boolean isStartRecent(long j) {
        return j - this.startTime < 180000L;
    }

    public final void scheduleWakeUpAlarm() {
        try {
            Context applicationContext = this.context.getApplicationContext();
            Intent intent = new Intent(applicationContext, CoreService.class);
            intent.setPackage(applicationContext.getPackageName());
            intent.addFlags(268435456);
            intent.setAction("WAKE_UP_ACTION_ID");
            // Same request code and an equal intent each time, so AlarmManager's set replaces the
            // earlier alarm for this PendingIntent instead of stacking another.
            PendingIntent service = PendingIntent.getService(applicationContext, 1, intent, 1073741824);
            AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService("alarm");
            if (alarmManager != null) {
                alarmManager.set(3, SystemClock.elapsedRealtime() + 10000L, service);
                // Recorded only after the alarm is set, so a missing AlarmManager or a thrown
                // error leaves the alarm counted as stale and the next check retries.
                this.lastAlarmTime = SystemClock.elapsedRealtime();
            }
        } catch (Throwable th) {
            Logger2.logDebug(WakeUpScheduler.class, "${1325}", th);
        }
    }

    public void markRequested() {
        this.lastRequestTime = SystemClock.elapsedRealtime();
        scheduleIfStale();
    }

    public void onCheck() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The cheap time-window checks run first; the system memory query happens only when all
        // three 180000 ms windows are closed.
        if (isStartRecent(elapsedRealtime) || isLowMemoryRecent(elapsedRealtime) || isRequestRecent(elapsedRealtime)) {
            scheduleIfStale();
        } else if (isLowMemory()) {
            // Recording the time keeps the low-memory window open for three minutes, so checks
            // during that span rearm without querying memory again.
            this.lastLowMemoryTime = SystemClock.elapsedRealtime();
            scheduleIfStale();
        }
    }

    public void scheduleIfStale() {
        if (isAlarmStale()) {
            scheduleWakeUpAlarm();
        }
    }
}
