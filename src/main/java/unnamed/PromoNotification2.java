/*
 * Describes the connected-home promo notification, whose detail text and accept command depend on
 * the "PREMIUM_LICENSE" extra. It offers a single ACCEPT ("try now") action; getActionFor builds a
 * task only for that action and returns null for any other.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

import java.util.ArrayList;
import java.util.List;

/**
 * Connected home promo notification.
 */
public class PromoNotification2 extends NotificationDetails {

	/**
	 * Static helper that the anonymous task uses to reach its enclosing notification.
	 */
	public static boolean isPremiumLicense(PromoNotification2 notification) {
		return notification.isPremium();
	}

	@Override
	public CharSequence getSummary() {
		return ResourceUtils.getText(R.string.connected_home_promo_notification_header);
	}

	@Override
	public CharSequence getTitle() {
		if (isPremium()) {
			return ResourceUtils.getText(R.string.connected_home_promo_notification_detail_premium);
		}

		return ResourceUtils.getText(R.string.connected_home_notification_detail_free);
	}

	@Override
	public List<NotificationActionEntry> getActions() {
		List<NotificationActionEntry> actionEntries = new ArrayList<NotificationActionEntry>();

		actionEntries.add(new NotificationActionEntry(NotificationActionID.ACCEPT, R.string.common_try_now));

		return actionEntries;
	}

	@Override
	public BaseScopedTask getActionFor(NotificationActionID actionID) {
		BaseScopedTask actionCommand = null;

		if (NotificationActionID.ACCEPT == actionID) {
			actionCommand = new BaseScopedTask() {
				@Override
				public void execute() {
					// Premium holders get pinTarget, and everyone else gets pinTargetThree.
					EventBus2.post(isPremiumLicense(PromoNotification2.this) ? PromoCommands.pinTarget : PromoCommands.pinTargetThree);
				}
			};
		}

		// Posted on every call, including when no task is returned.
		EventBus2.post(ConnectedHomeCommands.voidSignalThree);

		return actionCommand;
	}

	/**
	 * Indicates if there is active premium license.
	 *
	 * @return {@code true} if there active premium license, {@code false} otherwise.
	 */
	public final boolean isPremium() {
		return getExtras().getBoolean("PREMIUM_LICENSE");
	}
}
