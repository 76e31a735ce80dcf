/*
 * Describes a notification asking the user to turn on realtime protection. The title and summary
 * come from string resources, and the single action it lists, ACCEPT, is the only one mapped to a
 * task, which posts an enable request with the value true on the event bus.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class EnableProtectionPrompt extends NotificationDetails {
    @Override // unnamed.NotificationDetails
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.antivirus_enable_realtime_protection);
    }

    @Override // unnamed.NotificationDetails
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.antivirus_protection_disabled);
    }

    @Override // unnamed.NotificationDetails
    public List<NotificationActionEntry> getActions() {
        // A fresh list on each call, holding exactly one entry labelled with the common enable
        // string.
        List<NotificationActionEntry> arrayList = new ArrayList<>();
        arrayList.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_enable));
        return arrayList;
    }

    @Override // unnamed.NotificationDetails
    public BaseScopedTask getActionFor(NotificationActionID actionID) {
        // Every action id other than ACCEPT yields null instead of a task.
        if (actionID != NotificationActionID.ACCEPT) {
            return null;
        }
        // A new anonymous task is built on each call, so no state is shared between invocations.
        return new BaseScopedTask() {
            @Override // unnamed.BaseScopedTask
            public void execute() {
                EventBus2.post(ScanActions.ENABLE_REALTIME_PROTECTION, Boolean.TRUE);
            }
        };
    }
}
