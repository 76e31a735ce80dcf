/*
 * Notification template for the security report with fixed resource texts. It is always visible. A
 * click posts an event and reports the click. Hiding it resets the feature's notification state
 * and reports the dismissal. Its component lookups all go through LegacyExtensionsKt.getComponent.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class SecurityReportNotification extends NotificationTemplate implements ComponentHolder2 {

    @Override
    public CharSequence getTitle() {
        return ResourceUtils.getString(R.string.tile_security_report);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(R.string.benefits_notification_normal_state);
    }

    @Override
    public CharSequence getTileTitle() {
        // The tile shows the same string as the notification title.
        return ResourceUtils.getString(R.string.tile_security_report);
    }

    @Override
    public boolean isVisible() {
        // Never hidden by this class; visibility does not depend on any state.
        return true;
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID actionID) {
        if (actionID == NotificationActionID.CLICK) {
            // A new task is built on each call, and its work runs only when the caller executes
            // it.
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.post(ConfigKeys.SECURITY_REPORT_CLICK);
                    // The class's simple name identifies this notification in the click report.
                    SecurityReportNotificationFeature.sendNotificationClicked(SecurityReportNotification.class.getSimpleName());
                }
            };
        } else if (actionID == NotificationActionID.HIDE) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    // The service is looked up when the task runs, not when the task is created.
                    getService(SecurityReportNotificationFeature.class).resetNotificationState();
                    SecurityReportNotificationFeature.sendNotificationDismissed(SecurityReportNotification.class.getSimpleName());
                }
            };
        } else {
            // Any other action has no task, so callers must handle null.
            return null;
        }
    }

    public ComponentHolder getScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> c) {
        // getFeature, getService and getModule all make this same call, so they return the same
        // component.
        return LegacyExtensionsKt.getComponent(this, c);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getService(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }

    public <T extends ObjectResolver> T getModule(Class<T> c) {
        return LegacyExtensionsKt.getComponent(this, c);
    }
}
