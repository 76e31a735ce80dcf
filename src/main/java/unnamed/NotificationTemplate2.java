/*
 * Supplies the texts, buttons and click handling for a phishing notification, and reads the title,
 * subtitle and content from PhishingStrings resources. getActions offers ACCEPT and DETAIL
 * buttons. getClickAction maps ACCEPT to launching a website, while both a plain CLICK and DETAIL
 * open the notification center.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class NotificationTemplate2 extends NotificationTemplate {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(PhishingStrings.TITLE);
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionId) {
        if (actionId == NotificationActionID.CLICK) {
            return NotificationTasks.openNotificationCenter();
        } else if (actionId == NotificationActionID.ACCEPT) {
            return NotificationTasks.launchWebsite();
        } else if (actionId == NotificationActionID.DETAIL) {
            return NotificationTasks.openNotificationCenter();
        } else {
            // Any other action id, including null, gets no task.
            return null;
        }
    }

    @Override
    public List<NotificationAction> getActions() {
        // A new list is built on each call, so changes a caller makes do not carry over to later
        // calls.
        List<NotificationAction> actions = new ArrayList<>();
        actions.add(new NotificationAction(NotificationActionID.ACCEPT, PhishingStrings.ACCEPT_LABEL, NotificationIcons.ACCEPT_ICON));
        actions.add(new NotificationAction(NotificationActionID.DETAIL, PhishingStrings.DETAIL_LABEL, NotificationIcons.DETAIL_ICON));
        return actions;
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(PhishingStrings.SUBTITLE);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(PhishingStrings.CONTENT_TEXT);
    }
}
