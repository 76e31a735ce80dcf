/*
 * Keeps one notification builder per audit check state, creating each on first use with attention
 * severity and caching it in insertion order. showNotification attaches the feature's name as an
 * extra before creating the notification. hideNotification destroys the cached builder, so both go
 * through getNotification and share the same map. onFeatureSelected answers a dispatched event by
 * rebuilding the page stack with the audit host and a page for the named feature.
 */
package unnamed;

import android.os.Bundle;

import com.quanorix.framework.commands.Handler;
import com.quanorix.notifications.library.enums.NotificationSeverity;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Show notifications about feature state.
 */
public class AuditNotificationController extends DeviceAuditNotifications {

    /**
     * Entries are never removed, so a state's builder is reused for later show and hide calls.
     */
    public HashMap<DeviceAuditNotifications.CheckState, NotificationBuilder> pendingNotifications = new LinkedHashMap<>();

    public AuditNotificationController(LegacyParameter<Boolean> notificationsAllowedParameter) {
        super(notificationsAllowedParameter, null, null);
    }

    @Override
    public void hideNotification(DeviceAuditNotifications.CheckState checkState) {
        // Hiding a state that was never shown still creates and caches a builder before destroying
        // it.
        NotificationBuilder notification = getNotification(checkState);
        notification.destroy();
    }

    @Override
    public void showNotification(ProtectionStatus featureState, DeviceAuditNotifications.CheckState checkState) {
        NotificationBuilder notification = getNotification(checkState);

        Bundle extras = new Bundle();
        extras.putString("DEVICE_AUDIT_FEATURE", featureState.getFeature().name());
        notification.setExtras(extras);
        notification.create();
    }

    public final NotificationBuilder getNotification(DeviceAuditNotifications.CheckState checkState) {
        NotificationBuilder notification = pendingNotifications.get(checkState);
        if (notification == null) {
            notification = new NotificationBuilder(checkState.getName()).setSeverity(NotificationSeverity.ATTENTION);
            pendingNotifications.put(checkState, notification);
        }
        return notification;
    }

    @Handler(declaredIn = AuditEventRegistry.class, key = "${458}")
    public void onFeatureSelected(String checkState) {
        Bundle args = new Bundle();
        args.putString("KEY_FEATURE_NAME", checkState);
        PageNavigator.restorePageStack(PageStackBuilder.create()
                .withHost(SecurityAuditFragment.class)
                .addPageWithArgs(new AuditPageFactory().createPage(checkState), args)
                .getEntries());
    }
}
