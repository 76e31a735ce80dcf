package unnamed;

import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems.antitheft.core.handlerannotations.PortalActive;
import com.quanorix.ems.antitheft.core.handlerannotations.PremiumMode;
import com.quanorix.framework.commands.Handler;

public class SecurityEventReporter extends BaseComponent2 {

    /**
     * The previous SIM value is stored as the detail of the log entry.
     */
    @Handler(declaredIn = EventKeys.class, key = "${297}")
    private void onSimChanged(String oldSim) {
        getDependency(ActivityLog.class)
                .add(new ActivityLogEntry(ActivityEvent.SIM_CHANGED)
                        .setDetail(oldSim));
    }

    @Handler(declaredIn = EventType.class, key = "${1474}")
    @PortalActive
    @PremiumMode
    private void onUnlockAttempt() {
        getDependency(ActivityLog.class)
                .add(new ActivityLogEntry(ActivityEvent.UNLOCK_ATTEMPT)
                        .setAlert(true)
                        .setCode(1));
    }

    @Handler(declaredIn = EventKeys.class, key = "${301}")
    public void onIntruderAlert(CapturedPhoto intruderAlertEvent) {
        getDependency(ActivityLog.class)
                .add(new ActivityLogEntry(ActivityEvent.INTRUDER_ALERT)
                        .setAlert(true)
                        .setDetail(intruderAlertEvent.getUri().toString()));
    }

    @Handler(declaredIn = EventType.class, key = "${1482}")
    public void onDeviceLocked(int lockReason) {
        // Lock reason 6 is left out of the activity log.
        if (lockReason == 6) {
            return;
        }
        getDependency(ActivityLog.class)
                .add(new ActivityLogEntry(ActivityEvent.DEVICE_LOCKED)
                        .setCode(lockReason)
                        .setDetail(String.valueOf(getSettings().get(FeatureId.DEVICE_LOCK_STATE).getValue())));
    }
}
