/*
 * Routes notification broadcasts by intent action through three independent checks, each matching
 * its own action strings. Click, delete and button-action intents become a NotificationAction2
 * event. Accept, decline and clicked intents go to NotificationController.onActionClicked, and the
 * deleted intent goes to onNotificationDeleted. Any exception inside is logged and swallowed, so
 * the call never throws.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class NotificationReceiver implements BroadcastCallback, NotificationCallback {

    @Override
    public void onReceive(@Nullable BroadcastReceiver receiver, Intent intent, String logTag) {
        try {
            if (isNotificationAction(intent.getAction())) {
                int appId = intent.getIntExtra("NOTIFICATION_ID", 0);
                // A missing NOTIFICATION_ID reads as 0 and suppresses both the event and the
                // dialog close.
                if (appId != 0) {
                    // The cast is unchecked, and a missing extra puts a null action ID in the
                    // event.
                    NotificationActionID actionId = (NotificationActionID) intent.getSerializableExtra("com.quanorix.core.NOTIFICATION_ACTION");
                    EventBus2.postEvent(SettingsCatalog.settingsOption, new NotificationAction2(appId, actionId));
                    IntentLauncher2.sendCloseSystemDialogs();
                }
            }

            if (intent.getAction().equals("com.quanorix.ems2.action.NOTIFICATION_ACTION_ACCEPT_BUTTON_CODE")
                    || intent.getAction().equals("com.quanorix.ems2.action.NOTIFICATION_ACTION_DECLINE_BUTTON_CODE")
                    || intent.getAction().equals("com.quanorix.ems2.action.NOTIFICATION_CLICKED")) {
                // Here NOTIFICATION_ID is read as a Bundle, unlike the int read above, and then
                // wrapped in a NotificationId.
                NotificationId appId = new NotificationId(intent.getBundleExtra("NOTIFICATION_ID"));
                ParcelableNotificationAction action = intent.getParcelableExtra("com.quanorix.core.NOTIFICATION_ACTION");
                // Defaults to 0 when the intent lacks this extra.
                int guiId = intent.getIntExtra("ANDROID_NOTIFICATION_ID", 0);
                NotificationController.getInstance().onActionClicked(appId, action, guiId);
            }

            if (intent.getAction().equals("com.quanorix.ems2.action.NOTIFICATION_DELETED")) {
                NotificationId appId = new NotificationId(intent.getBundleExtra("NOTIFICATION_ID"));
                ParcelableNotificationAction action = intent.getParcelableExtra("com.quanorix.core.NOTIFICATION_ACTION");
                NotificationController.getInstance().onNotificationDeleted(appId, action);

            }
        } catch (Exception e) {
            Logger2.logError(NotificationReceiver.class, "${1036}", e);
        }
    }

    /**
     * Null-safe; returns true only for the three first-group action strings.
     */
    public final boolean isNotificationAction(String intentAction) {
        return intentAction != null && (intentAction.equals("com.quanorix.ems2.action.NOTIFICATION_CLICK")
                || intentAction.equals("com.quanorix.ems2.action.NOTIFICATION_DELETE") || intentAction.equals("com.quanorix.ems2.action.NOTIFICATION_BUTTON_ACTION"));
    }

}
