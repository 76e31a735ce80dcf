/*
 * A mutable row model for a grouped device list. The key and group id are fixed by the
 * constructor. Every other field is set through chained setters that return the same instance, so
 * a row can be built in one expression. Texts and the category start as null, resource ids as 0
 * and every flag as false. equals compares all display fields, so two rows with the same key but
 * different content are unequal. hashCode uses only the key, which stays consistent with equals.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quanorix.ems.connectedhome.core.common.entities.Device;

public class DeviceListItem implements GroupedItem3 {

	/**
	 * Set from the constructor's title argument. getTitle returns it, and it is the only input to
	 * hashCode.
	 */
	public final String itemKey;
	/**
	 * Returned unchanged by getGroupId.
	 */
	public final int groupId;

	public String buttonText;
	public String primaryText;
	public String secondaryText;
	public String tertiaryText;
	public String extraText;
	public String hintText;
	/**
	 * Resource ids stay 0 until a setter runs, and equals compares them as plain ints.
	 */
	public @StringRes int titleRes;
	public @StringRes int  subtitleRes;
	public @DrawableRes int iconRes;
	public @DrawableRes int badgeRes;
	public @DrawableRes int overlayRes;
	public boolean selected;
	public boolean checkable;
	/**
	 * Starts false, so a new row counts as disabled until setEnabled(true) is called.
	 */
	public boolean enabled;
	public Device.TrustStatus category;

	/**
	 * Only the key and group id are set here; everything else keeps its Java default.
	 */
	public DeviceListItem(String title, int groupId) {
		this.itemKey = title;
		this.groupId = groupId;
	}

	/**
	 * Checkable state
	 * @param checkable flag
	 */
	public DeviceListItem setCheckable(boolean checkable) {
		this.checkable = checkable;
		return this;
	}

	/**
	 * Action button text
	 * @param button text
	 */
	public DeviceListItem setButtonText(String button) {
		this.buttonText = button;
		return this;
	}

	/**
	 * Enabled state
	 * @param enabled flag
	 */
	public DeviceListItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	/**
	 * Sub title
	 * @param resId resource id
	 */
	public DeviceListItem setSubtitleRes(@StringRes int resId) {
		this.subtitleRes = resId;
		return this;
	}

	/**
	 * Badge resource id
	 */
	public DeviceListItem setBadgeRes(@DrawableRes int resId) {
		this.badgeRes = resId;
		return this;
	}

	/**
	 * Overlay resource id
	 */
	public DeviceListItem setOverlayRes(@DrawableRes int resId) {
		this.overlayRes = resId;
		return this;
	}

	/* Getters */

	@Override
	public String getTitle() {
		// Returns the key passed to the constructor, not the titleRes string resource.
		return itemKey;
	}

	public @DrawableRes int getIconRes() {
		return iconRes;
	}

	public @StringRes int getTitleRes() {
		return titleRes;
	}

	public Device.TrustStatus getCategory() { return category; }

	public String getSecondaryText() {
		return secondaryText;
	}

	public String getPrimaryText() {
		return primaryText;
	}

	public String getTertiaryText() {
		return tertiaryText;
	}

	public String getButtonText() {
		return buttonText;
	}

	public @StringRes int getSubtitleRes() {
		return subtitleRes;
	}

	public @DrawableRes int getBadgeRes() {
		return badgeRes;
	}

	public @DrawableRes int getOverlayRes() {
		return overlayRes;
	}

	public String getExtraText() { return extraText; }

	public String getHintText() { return hintText; }

	public boolean isSelected() {
		return selected;
	}

	public boolean isCheckable() {
		return checkable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/* Chain setters */

	public DeviceListItem setIconRes(@DrawableRes int iconRes) {
		this.iconRes = iconRes;
		return this;
	}

	public DeviceListItem setTitleRes(@StringRes int titleRes) {
		this.titleRes = titleRes;
		return this;
	}

	public DeviceListItem setCategory(Device.TrustStatus category) {
		this.category = category;
		return this;
	}

	public DeviceListItem setSecondaryText(String description) {
		this.secondaryText = description;
		return this;
	}

	public DeviceListItem setPrimaryText(String status) {
		this.primaryText = status;
		return this;
	}

	public DeviceListItem setTertiaryText(String group) {
		this.tertiaryText = group;
		return this;
	}

	public DeviceListItem setExtraText(String extra) {
		this.extraText = extra;
		return this;
	}

	public DeviceListItem setHintText(String hint) {
		this.hintText = hint;
		return this;
	}

	public DeviceListItem setSelected(boolean select) {
		this.selected = select;
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// This uses instanceof rather than a class match, so a subclass instance can compare equal
		// to a plain DeviceListItem.
		if (!(obj instanceof DeviceListItem)) return false;

		DeviceListItem rhs = (DeviceListItem) obj;

		// Text fields go through StringUtils.equalsNullable, while ints, booleans and the category
		// are compared with ==. Reading rhs through its getters means a subclass override of a
		// getter changes the result.
		return
				StringUtils.equalsNullable(itemKey, rhs.getTitle()) &&
						titleRes == rhs.getTitleRes() &&
						iconRes == rhs.getIconRes() &&
						subtitleRes == rhs.getSubtitleRes() &&
						StringUtils.equalsNullable(primaryText, rhs.getPrimaryText()) &&
						StringUtils.equalsNullable(secondaryText, rhs.getSecondaryText()) &&
						StringUtils.equalsNullable(tertiaryText, rhs.getTertiaryText()) &&
						StringUtils.equalsNullable(buttonText, rhs.getButtonText()) &&
						StringUtils.equalsNullable(extraText, rhs.getExtraText()) &&
						StringUtils.equalsNullable(hintText, rhs.getHintText()) &&
						selected == rhs.isSelected() &&
						checkable == rhs.isCheckable() &&
						enabled == rhs.isEnabled() &&
				category == rhs.getCategory() &&
				badgeRes == rhs.getBadgeRes() &&
				overlayRes == rhs.getOverlayRes();
	}

	/**
	 * @return item group id
	 */
	@Override
	public int getGroupId() {
		return groupId;
	}

	/**
	 * @return item type id
	 */
	@Override
	public int getItemType() {
		// Every instance reports item type 1, whatever its contents.
		return 1;
	}

	@Override
	public int hashCode() {
		// The key must be non-null, because it is dereferenced here even though equals accepts a
		// null key.
		return itemKey.hashCode();
	}
}
