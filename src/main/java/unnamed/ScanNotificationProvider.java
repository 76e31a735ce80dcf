/*
 * Builds a notification whose title, subtitle, content text and large icon all come from the
 * PremiumExpiredInfo returned by ActionFactory2.getService(). A CLICK runs a combined action,
 * CLOSE shows the license, and any other action id gets null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class ScanNotificationProvider extends NotificationTemplate
{
	@Override
	public CharSequence getContentText()
	{
		return ResourceUtils.getString(getScanInfo().getDescriptionRes());
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID notificationId)
	{
		if (notificationId == NotificationActionID.CLICK)
		{
			return ActionFactory2.createCombinedAction();
		}
		else if (notificationId == NotificationActionID.CLOSE)
		{
			return ActionFactory2.createShowLicenseAction();
		}
		return null;
	}

	@Override
	public CharSequence getSubtitle()
	{
		return ResourceUtils.getString(getScanInfo().getDescriptionRes());
	}

	@Override
	public CharSequence getTitle()
	{
		return ResourceUtils.getString(getScanInfo().getTitleRes());
	}

	@Override
	public Bitmap getLargeIcon()
	{
		// An icon resource id of 0 or less means no large icon, so null is returned and no bitmap
		// is decoded.
		return ActionFactory2.getService().getIconRes() > 0 ? ResourceUtils.getBitmap(ActionFactory2.getService().getIconRes())
				: null;
	}

	public final PremiumExpiredInfo getScanInfo()
	{
		return ActionFactory2.getService();
	}
}
