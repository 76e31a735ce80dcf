/*
 * Turns the current notification list into a protection status and posts it. An empty list gives
 * NORMAL and any entry gives ATTENTION_REQUIRED. An entry of SECURITY_RISK importance raises the
 * status to SECURITY_RISK. With the offline flag and a setting both on, any status other than
 * SECURITY_RISK becomes ATTENTION_REQUIRED, even for an empty list. The result carries a threat
 * name when there is exactly one entry, and the count otherwise.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.List;

public class ThreatStatusHandler extends BaseCommandHandler {
    @Handler(declaredIn = FeatureKeys.class, key = "${719}")
    public void onThreatsChanged(List<BaseNotificationModule> notifications) {
        int threatsCount = notifications.size();
        ProtectionStatus status = threatsCount == 0 ? ProtectionStatus.NORMAL : ProtectionStatus.ATTENTION_REQUIRED;
        Priority2 priority;
        String threatName = null;

        for (BaseNotificationModule notification : notifications) {
            if (threatsCount == 1) {
                // The name is taken before the risk check, so it is set even when that single
                // entry is a security risk.
                threatName = notification.getChannel().getName().toString();
            }

            if (notification.getImportance() == BaseNotificationModule.NotificationSeverity.SECURITY_RISK) {
                status = ProtectionStatus.SECURITY_RISK;
                // SECURITY_RISK is final, so the scan stops at the first such entry.
                break;
            }
        }

        if (RemoteFeatureFlags.getInstance().isOfflineModeEnabled && ProtectionStatus.SECURITY_RISK != status && EventBus2.query(ScanActions.setting2).booleanValue()) {
            status = ProtectionStatus.ATTENTION_REQUIRED;
        }

        if (threatsCount == 1) {
            priority = new Priority2(status, threatName);
        }  else {
            // Also reached with zero entries, giving a count of 0. Example: three non-risk entries
            // give ATTENTION_REQUIRED with count 3.
            priority = new Priority2(status, threatsCount);
        }

        EventBus2.post(FeatureKeys.categorySetting, priority);
        EventBus2.post(FeatureKeys.modeSetting, priority.getPriority());
    }
}
