/*
 * Mutable holder that ties a notification action ID to its notification and a request code. The
 * constructor takes them in the order action ID, notification ID, request code.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class NotificationAction {
    public int requestCode;
    public int notificationId;
    public NotificationActionID actionId;

    public NotificationAction(NotificationActionID ID, int notifId, int code) {
        this.notificationId = notifId;
        this.actionId = ID;
        this.requestCode = code;
    }

    public NotificationActionID getActionId() {
        return this.actionId;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public int getNotificationId() {
        return this.notificationId;
    }
}
