package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.List;

/**
 * A notification shown as a dashboard card: texts, card actions and the task run for an action.
 */
public abstract class CardNotification extends BaseNotification2 {

    public NotificationSeverity getCategory() {
        return data.getStatus();
    }

    public abstract List<NotificationActionEntry> getActions();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSummary();

    public abstract CharSequence getDescription();

    public abstract boolean isClosableByUser();

    public abstract BaseScopedTask getActionFor(NotificationActionID actionId);
}
