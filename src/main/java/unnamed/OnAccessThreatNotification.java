/*
 * Builds the notification for an on-access threat, which is closable by the user, not persisted,
 * and suppressed on click. showThreatNotification attaches the scanned object, its display name
 * and a detection flag as extras.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.notifications.library.enums.NotificationSeverity;

public class OnAccessThreatNotification extends NotificationBuilder
{
    public OnAccessThreatNotification()
    {
        super("ON_ACCESS_THREAT_FOUND");
        setSuppressOnClick(true);
        setClosableByUser(true);
        setPersistable(false);
    }

    public void showThreatNotification(ScanObjectInfo fileListEntry)
    {
        Bundle extras = new Bundle();
        extras.putBoolean("CONTAINS_DETECTIONS", ThreatHelper.isThreatItem(fileListEntry));
        BundleUtils.putObject(extras, "CURRENT_OBJECT", fileListEntry);
        extras.putString("DISPLAY_NAME", fileListEntry.getDisplayName());

        addExtras(extras);

        // Only the scan-warning state raises the severity to attention; for any other state the
        // severity is left unchanged.
        if (fileListEntry.getState().getItem() == ConnectionState2.ConnectionStateItem.SCAN_WARNING)
        {
            setActionType(NotificationSeverity.ATTENTION);
        }
    }
}
