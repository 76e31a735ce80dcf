/*
 * Notification whose options live in a Bundle of flags that is pushed to the base class through
 * setExtras after every change. Both constructors start with closable-by-user and
 * suppress-on-click set to false. A CLOSE action always destroys the notification, while CLICK
 * destroys it only when SUPPRESS_ON_CLICK is true. showOrCancel creates or destroys it according
 * to a flag.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class NotificationBuilder extends BaseNotification {
    public Bundle extras;

    @Override
    public void onAction(NotificationActionID notificationActionID) {
        // The base class sees each action first, before the close or click handling here.
        super.onAction(notificationActionID);
        if (notificationActionID == NotificationActionID.CLOSE) {
            onCloseAction();
        }
        if (notificationActionID == NotificationActionID.CLICK) {
            onClickAction();
        }
    }

    public void showOrCancel(boolean z) {
        if (z) {
            create();
        } else {
            destroy();
        }
    }

    public final void onClickAction() {
        if (this.extras.getBoolean("SUPPRESS_ON_CLICK")) {
            destroy();
        }
    }

    public final void onCloseAction() {
        destroy();
    }

    public NotificationBuilder(String str, int i) {
        super(str, i);
        // The bundle is created after super() returns, so the setters below have a bundle to write
        // into.
        this.extras = new Bundle();
        setClosableByUser(false);
        setSuppressOnClick(false);
    }

    public NotificationBuilder(String str) {
        super(str);
        this.extras = new Bundle();
        setClosableByUser(false);
        setSuppressOnClick(false);
    }

    public NotificationBuilder addExtras(Bundle bundle) {
        // Entries from the given bundle overwrite flags with the same key, such as
        // IS_CLOSABLE_BY_USER.
        this.extras.putAll(bundle);
        setExtras(this.extras);
        return this;
    }

    public NotificationBuilder setActionType(NotificationSeverity notificationSeverity) {
        setCategory(notificationSeverity);
        return this;
    }

    public NotificationBuilder setClosableByUser(boolean z) {
        this.extras.putBoolean("IS_CLOSABLE_BY_USER", z);
        setExtras(this.extras);
        return this;
    }

    public NotificationBuilder setPersistable(boolean z) {
        this.extras.putBoolean("IS_PERSISTABLE", z);
        setExtras(this.extras);
        return this;
    }

    public NotificationBuilder setSuppressOnClick(boolean z) {
        this.extras.putBoolean("SUPPRESS_ON_CLICK", z);
        setExtras(this.extras);
        return this;
    }
}
