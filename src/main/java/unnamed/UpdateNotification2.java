/*
 * Notification whose title and content text both show the TITLE string and whose subtitle shows
 * SUBTITLE. Only the CLICK action has a task, which posts ScanActions.stringSettingFour on
 * EventBus2 with this class's simple name; any other button yields null.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class UpdateNotification2 extends NotificationTemplate {

    @Override
    public CharSequence getTitle() {
        return getContentText();
    }

    /**
     * A new task is built on each call.
     */
    public final BaseScopedTask createClickAction() {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus2.post(ScanActions.stringSettingFour, UpdateNotification2.class.getSimpleName());
            }
        };
    }

    @Override
    public BaseScopedTask getClickAction(NotificationActionID buttonId) {
        if (buttonId == NotificationActionID.CLICK) {
            return createClickAction();
        }
        return null;
    }

    @Override
    public CharSequence getSubtitle() {
        return ResourceUtils.getString(StringResources.SUBTITLE);
    }

    @Override
    public CharSequence getContentText() {
        return ResourceUtils.getString(StringResources.TITLE);
    }
}
