/*
 * Card notification with no actions, an empty title, summary and description, and no task for any
 * action id; only whether the user may close it varies, read from a boolean extra.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

public class NotificationDetails extends CardNotification {

    @Override
    public List<NotificationActionEntry> getActions() {
        return new ArrayList<>();
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public CharSequence getSummary() {
        return "";
    }

    @Override
    public CharSequence getDescription() {
        return "";
    }

    @Override
    public boolean isClosableByUser() {
        return getExtras().getBoolean("IS_CLOSABLE_BY_USER");
    }

    @Override
    public BaseScopedTask getActionFor(NotificationActionID startActionId) {
        // Null for every id, in line with the empty action list.
        return null;
    }
}
