package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationSeverity;

/**
 * Reads a shown notification's id, type, status and extras from the NotificationData last passed
 * to update().
 */
public abstract class BaseNotification2 {
    public NotificationData data;

    public void update(NotificationData data) {
        this.data = data;
    }

    public int getId() {
        return data.getId();
    }

    public String getType() {
        return data.getType();
    }

    public NotificationSeverity getSeverity() {
        return data.getStatus();
    }

    public Bundle getExtras() {
        return data.getBundle();
    }
}
