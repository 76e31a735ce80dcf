/*
 * Manages one notification's lifecycle. create() gets a live state for the data from a service and
 * registers this object as its listener, and destroy() detaches that state and hands it back.
 * Updates reach the state only while it is non-null, and each step logs an event with the data's
 * type through the dispatcher.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationActionID;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public abstract class BaseNotification implements NotificationActionListener, ComponentHolder2 {
    public NotificationData data;
    public NotificationState state;

    public BaseNotification(String str) {
        // The string's hashCode becomes the numeric id, so equal strings give equal ids.
        this(str, str.hashCode());
    }

    public final void logEvent(String str) {
        getComponent(CommandDispatcher.class).send(NotificationStateMonitor.class, this.data.getType(), str);
    }

    public void create() {
        logEvent("CREATE");
        NotificationState newState = getService(ComponentHolder4.class).resolve(this.data);
        this.state = newState;
        // The service may return null; the object then stays not created, and refresh and destroy
        // do nothing.
        if (newState != null) {
            newState.setListener(this);
        }
    }

    public void destroy() {
        if (isCreated().booleanValue()) {
            logEvent("DESTROY");
            this.state.clearListener();
            getService(ComponentHolder4.class).applyState(this.state);
            this.state = null;
        }
    }

    public Boolean isCreated() {
        return Boolean.valueOf(this.state != null);
    }

    @Override
    public void onAction(NotificationActionID notificationActionID) {
    }

    public void setCategory(NotificationSeverity notificationSeverity) {
        this.data.setStatus(notificationSeverity);
    }

    public void setExtras(Bundle bundle) {
        this.data.mergeExtras(bundle);
    }

    public final void refreshWithExtras(Bundle bundle) {
        if (isCreated().booleanValue()) {
            logEvent("UPDATE");
            // Extras are merged before the data is pushed, so the state sees them.
            this.data.mergeExtras(bundle);
            this.state.updateData(this.data);
        }
    }

    public void refresh() {
        if (isCreated().booleanValue()) {
            logEvent("UPDATE");
            this.state.updateData(this.data);
        }
    }

    public BaseNotification(String str, int i) {
        this.data = new NotificationData(str, i);
        // New notifications start at SECURITY_RISK until setCategory changes it.
        this.data.setStatus(NotificationSeverity.SECURITY_RISK);
    }
}
