/*
 * Shows or cancels the overlay permission notification, raised with security-risk severity, from
 * two events and from handleCommand3. The notification is shown only when the primary protection
 * status is active and the permission page reports that it is required and not granted.
 */
package unnamed;

import android.annotation.TargetApi;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

@TargetApi(23)
public class OverlayPermissionFeature2 extends BaseCommandHandler {
    public final NotificationBuilder overlayNotification =
            new NotificationBuilder("OVERLAY_PERMISSION_NOTIFICATION")
                    .setActionType(NotificationSeverity.SECURITY_RISK);

    @Handler(declaredIn = EventKeys.class, key = "${276}")
    private void onPermissionState(ProtectionStatus status) {
        setNotificationVisible(status != null && status.isActive() && !isPermissionMissing());
    }

    @Handler(declaredIn = EventType.class, key = "OVERLAY_PERMISSION_STATE_UPDATE")
    private void onOverlayStateUpdate(boolean overlayGranted) {
        ProtectionStatus status = getPrimaryComponent().getFeatureStatus(FeatureKeys.PRIMARY);

        // With no primary status the notification is left as it is.
        if (status != null) {
            setNotificationVisible(status.isActive() && !overlayGranted);
        }
    }

    @Override
    public void handleCommand3() {
        super.handleCommand3();

        // Passes isPermissionMissing as the granted flag, so a page that is required and not
        // granted shows the notification.
        onOverlayStateUpdate(isPermissionMissing());
    }

    /**
     * Returns true when the page contract is absent, not required or already granted; callers show
     * the notification only on false.
     */
    public final boolean isPermissionMissing() {
        PageContract virusPage = (DeprecatedPageContract) requireComponent(DeprecatedPageContract.class);
        return virusPage == null || !virusPage.isRequired() || virusPage.isGranted();
    }

    public final void setNotificationVisible(boolean visible) {
        overlayNotification.showOrCancel(visible);
    }
}
