/*
 * Routes an Intent received by the main activity. A parcelable navigation path extra is turned
 * into fragments and shown through the activity's navigator. A notification-click action with a
 * nonzero notification ID is posted on the event bus together with the action ID from its extra.
 * Both checks run independently on the same intent, so one intent can trigger both.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;
import com.quanorix.ems.gui.MainActivity;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.List;

public class IntentHandler {
    public MainActivity activity;

    public IntentHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final FragmentNavigationView getNavigator() {
        return activity.getHolder();
    }

    public void handleIntent(Intent intent) {
        Intent i = intent;
        // A null intent does nothing.
        if (i != null) {
            GuiModuleNavigationPath stackToGo =
                    (GuiModuleNavigationPath) i.getParcelableExtra("DETAIL_PAGE_LOADER");
            if (stackToGo != null) {
                List<Fragment> fragmentStack = PageNavigator.createFragments(stackToGo.getNavigationStack());
                // An empty fragment list leaves the current screen as it is.
                if (!fragmentStack.isEmpty()) {
                    getNavigator().showFragments(fragmentStack);
                }
            }

            if ("com.quanorix.ems2.action.NOTIFICATION_CLICK".equals(i.getAction())) {
                int notificationId = i.getIntExtra("NOTIFICATION_ID", 0);
                // 0 is the default when the extra is missing, so an intent without an ID posts
                // nothing.
                if (notificationId != 0) {
                    // This is null when the action extra is absent, and it is posted as is.
                    NotificationActionID actionID =
                            (NotificationActionID)
                                    i.getSerializableExtra("com.quanorix.core.NOTIFICATION_ACTION");
                    EventBus2.post(SettingsCatalog.settingsOption,
                            new NotificationAction2(
                                    notificationId,
                                    actionID));
                }
            }
        }
    }
}
