/*
 * Callback notified with the identifier of a notification action.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

public interface NotificationActionListener {
    void onAction(NotificationActionID action);
}
