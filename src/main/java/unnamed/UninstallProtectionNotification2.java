/*
 * Notification template prompting to turn on uninstall protection: header and content come from
 * string resources, the title repeats the header, and only the CLICK action gets a task.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class UninstallProtectionNotification2 extends NotificationTemplate {

	@Override
	public CharSequence getContentText() {
		return ResourceUtils.getText(R.string.notification_turn_on_uninstall_protection_detail);
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID notificationActionID) {
		// Every other action ID, including null, returns null.
		return NotificationActionID.CLICK == notificationActionID 
				? new UninstallProtectionClickTask() 
				: null;
	}

	@Override
	public CharSequence getHeader() {
		return ResourceUtils.getText(R.string.notification_turn_on_uninstall_protection_header);
	}

	@Override
	public CharSequence getTitle() {
		return this.getHeader();
	}

}
