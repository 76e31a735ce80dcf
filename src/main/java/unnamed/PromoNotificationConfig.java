/*
 * Supplies the promo notification's content: title and summary text come from string resources,
 * getActions offers one ACCEPT button labelled with a refer-a-friend string, and getActionFor maps
 * that same ACCEPT id to a task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class PromoNotificationConfig extends NotificationDetails {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.promo_code_get_premium_protection_free);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getText(R.string.promo_code_notification_header);
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        if (actionId == NotificationActionID.ACCEPT) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    // The task only sends ConfigKeys.firstHolder on the event bus.
                    EventBus2.send(ConfigKeys.firstHolder);
                }
            };
        }
        // Any other id, null included, gets no task.
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // Built fresh on each call, holding only the one entry that getActionFor can handle.
        List<NotificationActionEntry> actions = new ArrayList<>();
        actions.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.promo_code_refer_friend));
        return actions;
    }
}
