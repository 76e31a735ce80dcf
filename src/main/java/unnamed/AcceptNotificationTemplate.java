/*
 * Supplies the text and actions for a suspicious-activity notification: title, subtitle and
 * expanded text come from string resources, a single ACCEPT action button is offered, and click
 * handling maps the CLICK and ACCEPT action IDs to tasks built by ActionFactory.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class AcceptNotificationTemplate extends NotificationTemplate {
    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(NotificationTexts.notification_suspicious_title);
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        if (actionID == NotificationActionID.CLICK) {
            return ActionFactory.createClickAction();
        } else if (actionID == NotificationActionID.ACCEPT) {
            return ActionFactory.createAcceptAction();
        }
        // Any other action ID, including null, yields no task.
        return null;
    }

    @Override
    public List<NotificationAction> getActions() {
        List<NotificationAction> actions = new ArrayList<>();
        // A new list is built on each call and holds only the ACCEPT action, labelled with the
        // common view text.
        actions.add(
                new NotificationAction(NotificationActionID.ACCEPT, NotificationTexts.common_view, 0));
        return actions;
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(
                NotificationTexts.notification_suspicious_message);
    }

    @Override
    public CharSequence getText() {
        return ResourceUtils.getString(NotificationTexts.notification_suspicious_expanded);
    }
}
