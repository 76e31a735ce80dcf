/*
 * Passes error reports to AnalyticsManager.trackException. It keeps only codes with bit 0x10 or
 * 0x20 set and skips failures caused by DeadObjectException.
 */
package unnamed;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class CrashReportHandler implements ScanController3 {

    @NonNull
    public final AnalyticsManager analyticsTracker;

    @Inject
    public CrashReportHandler(@NonNull AnalyticsManager analyticsManager) {
        this.analyticsTracker = analyticsManager;
    }

    @Override
    public void setListener(ErrorInfo errorInfo) {
        int flags = errorInfo.getCode();
        Throwable throwable = errorInfo.getThrowable();

        // Example: code 0x20 is reported with the "Native " prefix, 0x10 with "Java ", and 0x01 is
        // ignored.
        if ((flags & 0x10) != 0 || (flags & 0x30) != 0) {
            // A missing throwable is replaced by a new one, so the dead-object check and
            // trackException always get a non-null value.
            if (throwable == null) {
                throwable = new Throwable();
            }

            // Errors caused by a dead remote process are not reported
            if (isDeadObjectException(throwable)) {
                return;
            }

            boolean isNative = (flags & 0x20) != 0;

            String messagePrefix = isNative ? "Native " : "Java ";
            analyticsTracker.trackException(messagePrefix + errorInfo.getMessage(), throwable, errorInfo.getExtras());
        }
    }

    @Override
    public int getState() {
        // 48 is 0x30, the same two bits that setListener tests.
        return 48;
    }

    /**
     * Looks only at the throwable and its direct cause, not deeper in the chain.
     */
    public final boolean isDeadObjectException(@NonNull Throwable throwable) {
        return throwable instanceof DeadObjectException || throwable.getCause() instanceof DeadObjectException;
    }
}
