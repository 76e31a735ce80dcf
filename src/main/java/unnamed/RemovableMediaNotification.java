/*
 * Notification builder for removable media that has been detected. The notification is
 * informational, closable by the user and not persisted. onMediaDetected adds the medium's path
 * and display name as extras.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.notifications.library.enums.NotificationSeverity;

public class RemovableMediaNotification extends NotificationBuilder {
    public RemovableMediaNotification() {
        super("REMOVABLE_MEDIA_DETECTED");
        setSuppressOnClick(true);
        setClosableByUser(true);
        setPersistable(false);
        setActionType(NotificationSeverity.INFORMATION);
    }

    public void onMediaDetected(ExternalMedia externalMedia) {
        Bundle extras = new Bundle();
        extras.putString("CURRENT_OBJECT", externalMedia.getPath());
        extras.putString("DISPLAY_NAME", externalMedia.getName());

        addExtras(extras);
    }
}
