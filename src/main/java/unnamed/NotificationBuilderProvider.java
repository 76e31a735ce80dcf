/*
 * Supplies a platform Notification.Builder, restricted to the library group prefix.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface NotificationBuilderProvider {
    Notification.Builder createNotificationBuilder();
}
