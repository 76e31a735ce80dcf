/*
 * Describes a notification with a single REVIEW action. Its title and summary come from string
 * resources, and choosing REVIEW runs a task that posts PromoCommands.pinTarget on EventBus2.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.Collections;
import java.util.List;

public class ReviewNotificationProvider extends NotificationDetails {

    @Override
    public BaseScopedTask getActionFor(NotificationActionID actionId) {
        if (NotificationActionID.REVIEW == actionId) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.post(PromoCommands.pinTarget);
                }
            };
        }
        // Any other action ID yields null, so callers must check for it.
        return null;
    }

    @Override
    public List<NotificationActionEntry> getActions() {
        // This is an immutable one-entry list, so adding actions needs a new list.
        return Collections.singletonList(new NotificationActionEntry(NotificationActionID.REVIEW, R.string.connected_home_review));
    }

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getText(R.string.vulnerabilities_found_notification_detail);
    }

    @Override
    public CharSequence getSummary() {
        return ResourceUtils.getString(R.string.vulnerabilities_found_notification_header);
    }
}
