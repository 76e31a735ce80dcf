/*
 * Describes a scan progress notification built from its extras. PROGRESS is read on a fixed 0 to
 * 100 scale, CURRENT_OBJECT becomes the subtitle, and IS_ANIMATED_ICON_SUPPORTED picks the icon. A
 * plain click posts a notification-clicked event carrying this class's simple name.
 */
package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

public class ProgressNotification extends NotificationSpec {

	@Override
	public CharSequence getTitle() {
		return ResourceUtils.getString(NotificationTexts.scan_notification_title);
	}

	@Override
	public int getProgress() {
		return getExtras().getInt("PROGRESS");
	}

	@Override
	public int getMaxProgress() {
		return 100;
	}

	@Override
	public CharSequence getSubtitle() {
		String currentObject = getExtras().getString("CURRENT_OBJECT");

		// A missing subtitle becomes an empty string rather than null.
		if (currentObject == null) {
			currentObject = "";
		}
		return currentObject;
	}

	@Override
	public CharSequence getDescription() {
		return ResourceUtils.getString(NotificationTexts.scan_notification_description);
	}

	public final boolean isAnimatedIconSupported() {
		return getExtras().getBoolean("IS_ANIMATED_ICON_SUPPORTED");
	}

	@Override
	public int getIcon() {
		return isAnimatedIconSupported() ? LayoutDimens.animatedIcon : LayoutDimens.staticIcon;
	}

	@Override
	public BaseScopedTask getClickAction(NotificationActionID actionID) {
		if (actionID == NotificationActionID.CLICK) {
			return new BaseScopedTask() {
				@Override
				public void execute() {
					EventBus2.post(UiEvents.NOTIFICATION_CLICKED, ProgressNotification.class.getSimpleName());
				}
			};
		}

		// Action IDs other than CLICK get no task.
		return null;
	}
}
