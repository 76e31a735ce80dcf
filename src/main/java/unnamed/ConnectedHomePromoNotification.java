/*
 * A dismissable promo notification. Its detail text and click command depend on the
 * PREMIUM_LICENSE flag in the notification extras.
 */
package unnamed;

import android.graphics.Bitmap;

import com.quanorix.ems2.megafon.R;
import com.quanorix.notifications.library.enums.NotificationActionID;

public class ConnectedHomePromoNotification extends NotificationTemplate {

	@Override
	public CharSequence getTitle() {
		return ResourceUtils.getText(R.string.connected_home_promo_notification_header);
	}

	@Override
	public CharSequence getHeader() {
		return ResourceUtils.getText(R.string.connected_home_promo_notification_header);
	}

	@Override
	public Bitmap getLargeIcon() {
		return ResourceUtils.getBitmap(R.drawable.featureicon_connectedhome);
	}

	@Override
	public boolean isDismissable() {
		return true;
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID actionID) {

		// Only the CLICK action gets a task; any other action ID returns null. On click, a premium
		// license posts PromoCommands.pinTarget to EventBus2, and otherwise pinTargetThree is
		// posted.
		if (actionID == NotificationActionID.CLICK) {
			return new BaseScopedTask() {

				@Override
				public void performAction() {
					EventBus2.post(isPremiumLicense(ConnectedHomePromoNotification.this)
							? PromoCommands.pinTarget : PromoCommands.pinTargetThree);

				}
			};
		}
		return null;
	}

	public static boolean isPremiumLicense(ConnectedHomePromoNotification notification) {
		return notification.hasPremiumLicense();
	}

	@Override
	public CharSequence getContentText() {
		return ResourceUtils.getText(hasPremiumLicense()
				? R.string.connected_home_promo_notification_detail_premium
				: R.string.connected_home_notification_detail_free);
	}

	public final boolean hasPremiumLicense() {
		// Bundle.getBoolean returns false for a missing key, so without the flag the free text and
		// free command are used.
		return getExtras().getBoolean("PREMIUM_LICENSE");
	}
}
