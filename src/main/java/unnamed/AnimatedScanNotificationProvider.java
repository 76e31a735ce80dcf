package unnamed;

/**
 * Scan notification whose layout depends on whether animated icons are supported.
 */

public class AnimatedScanNotificationProvider extends NotificationTemplate {
	@Override
	public CharSequence getContentText() {
		// A missing object gives the title followed by a trailing space.
		return String.format("%s %s", getTitle(), getCurrentObject());
	}

	/**
	 * Gets name of a scanned object.
	 *
	 * @return Name of the object or an empty string if there is no name available.
	 */
	public final String getCurrentObject() {
		String current_object = getExtras().getString("CURRENT_OBJECT");

		// A missing extra turns into an empty string, so callers never see null.
		return current_object == null ? "" : current_object;
	}

	/**
	 * Checks if animated icons are supported
	 *
	 * @return True if animated icons are supported.
	 */
	public final boolean isAnimatedIconSupported() {
		return getExtras().getBoolean("IS_ANIMATED_ICON_SUPPORTED");
	}

	@Override
	public CharSequence getSubtitle() {
		CharSequence text = ResourceUtils.getString(NotificationStrings.SCAN_SUMMARY_DEFAULT);

		// The summary falls back to the default text only when the object name is blank.
		if (!StringUtils.isBlank(getCurrentObject())) {
			text = getCurrentObject();
		}

		return text;
	}

	@Override
	public CharSequence getTitle() {
		return ResourceUtils.getString(NotificationStrings.SCAN_TITLE);
	}

	@Override
	public int getLayoutDimen() {
		// The layout size follows the animated icon extra; when the extra is missing it is false,
		// so the static size is used.
		return isAnimatedIconSupported() ? LayoutDimens.ANIMATED_ICON : LayoutDimens.STATIC_ICON;
	}
}
