/*
 * Builds the notification for one device-audit check, whose kind is stored in the extras as an
 * enum constant name. The title and summary both re-read that name, look up the matching rule in
 * RuleRegistry and resolve its string resources. The single DETAIL action posts a navigation event
 * carrying the same name.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class DeviceAuditNotification2 extends NotificationDetails {
    public final RuleRegistry auditRepository = RuleRegistry.getInstance();

    @Override
    public List<NotificationActionEntry> getActions() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NotificationActionEntry(NotificationActionID.DETAIL, R.string.common_details));
        return arrayList;
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(this.auditRepository.findRuleByKind(readFeature()).getTitleRes());
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(this.auditRepository.findRuleByKind(readFeature()).getSummaryRes());
    }

    public final SecurityCheckType readFeature() {
        // Parsed again on every call. valueOf throws if the extra is missing or is not an exact
        // SecurityCheckType constant name.
        return SecurityCheckType.valueOf(getExtras().getString("DEVICE_AUDIT_FEATURE"));
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID notificationActionID) {
        if (NotificationActionID.DETAIL == notificationActionID) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.postEvent(NavigationEvents.SHOW_DEVICE_AUDIT_DETAIL, DeviceAuditNotification2.this.readFeature().name());
                }
            };
        }
        // Only DETAIL has a task; any other action ID yields null.
        return null;
    }
}
