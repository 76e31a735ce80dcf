/*
 * Converts a log entry into an activity-log entry by choosing a transformer from the category of
 * the entry's type and applying it. createAnalyzer looks up the category, getFactory maps it to a
 * transformer, and transform produces the result. Every call builds a fresh transformer, so no
 * state is shared between calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.quanorix.activitylog.ActivityCategory;

public class ActivityLogMapper3 {
    @NonNull
    @WorkerThread
    public static ActivityLogEntry createAnalyzer(@NonNull LogEntry logEntry) {
        // A null type or category throws NullPointerException before any transformer runs, because
        // a switch on a null enum also throws.
        return (ActivityLogEntry) getFactory(logEntry.getType().getCategory()).transform(logEntry);
    }

    @NonNull
    public static Transformer<LogEntry, ActivityLogEntry> getFactory(@NonNull ActivityCategory activityCategory) {
        Transformer<LogEntry, ActivityLogEntry> transformer;
        switch (activityCategory) {
            case ANTIVIRUS:
                transformer = new ActivityLogEntryMapper();
                break;
            case ANTITHEFT:
                transformer = new ActivityLogMapper();
                break;
            case ANTISPAM:
                transformer = new BlockedNumberLogMapper();
                break;
            case ANTIPHISHING:
                transformer = new AntiphishingLogMapper();
                break;
            case SECURITY_AUDIT:
                transformer = new SecurityAuditLogMapper();
                break;
            case CONNECTED_HOME:
                transformer = new ActivityLogMapper2();
                break;
            case BANKING_PROTECTION:
                transformer = new BankingProtectionLogMapper();
                break;
            case APP_LOCK:
                transformer = new AppLockLogMapper();
                break;
            // Categories without their own case fall back to ActivityLogMapper4, so getFactory
            // never returns null.
            default:
                transformer = new ActivityLogMapper4();
                break;
        }
        return transformer;
    }
}
