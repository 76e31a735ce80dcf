/*
 * Turns security events into activity log entries for SIM changes, unlock attempts, intruder
 * photos and device locks. Each handler fetches the ActivityLogManager dependency and records at
 * most one new LogEntry carrying the event's details.
 */
package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.activitylog.ActivityLogManager;
import com.quanorix.ems.antitheft.core.handlerannotations.PortalActive;
import com.quanorix.ems.antitheft.core.handlerannotations.PremiumMode;
import com.quanorix.framework.commands.Handler;

public class SecurityEventReporter extends BaseComponent2 {

    @Handler(declaredIn = EventKeys.class, key = "${297}")
    private void onSimChanged(String oldSim) {
        getDependency(ActivityLogManager.class)
                .record(new LogEntry(ActivityEvent.SIM_CHANGED)
                        .setStringValue(oldSim));
    }

    @Handler(declaredIn = EventType.class, key = "${1474}")
    @PortalActive
    @PremiumMode
    private void onUnlockAttempt() {
        // Each attempt is recorded as a flagged entry with a number value of 1.
        getDependency(ActivityLogManager.class)
                .record(new LogEntry(ActivityEvent.UNLOCK_ATTEMPT)
                        .setFlag(true)
                        .setNumberValue(1));
    }

    @Handler(declaredIn = EventKeys.class, key = "${301}")
    public void onIntruderAlert(CapturedPhoto intruderAlertEvent) {
        // The captured photo's URI is stored as the entry's string value.
        getDependency(ActivityLogManager.class)
                .record(new LogEntry(ActivityEvent.INTRUDER_ALERT)
                        .setFlag(true)
                        .setStringValue(intruderAlertEvent.getUri().toString()));
    }

    @Handler(declaredIn = EventType.class, key = "${1482}")
    public void onDeviceLocked(int lockReason) {
        // Lock reason 6 is dropped without a log entry.
        if (lockReason == 6) {
            return;
        }
        // The current DEVICE_LOCK_STATE setting is stored as text next to the numeric reason.
        // String.valueOf turns a null value into the text null.
        getDependency(ActivityLogManager.class)
                .record(new LogEntry(ActivityEvent.DEVICE_LOCKED)
                        .setNumberValue(lockReason)
                        .setStringValue(String.valueOf(getSettings().get(FeatureId.DEVICE_LOCK_STATE).getValue())));
    }
}
