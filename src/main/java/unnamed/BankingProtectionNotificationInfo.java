/*
 * Supplies the text and the click handling for a missing-permission notification. The title
 * repeats the content text, and only the CLICK action gets a task, which forwards to
 * BankingProtectionNotifier.onNotificationClick.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

/**
 * Notification about a permission that banking protection is missing.
 */
public class BankingProtectionNotificationInfo extends NotificationTemplate implements ComponentHolder2 {

	@Override
	public CharSequence getContentText() {
		return ResourceHelper.getString(R.string.banking_protection_permission_missing_title);
	}

	@Override
	public CharSequence getSubtitle() {
		return ResourceHelper.getString(R.string.permission_allow_access_notification_detail);
	}

	@Override
	public CharSequence getTitle() {
		return getContentText();
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID id) {
		// Any other action id returns null, so those actions run no task.
		return NotificationActionID.CLICK == id ? new BaseScopedTask() {
			@Override
			public void execute() {
				getScopedViewModel(BankingProtectionNotifier.class).onNotificationClick();
			}
		} : null;
	}

}
