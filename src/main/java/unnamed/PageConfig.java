/*
 * Holds the display settings of one page: two icon resources, title and subtitle string resources,
 * next and close button flags, an optional action handler, an order index and a list of feature
 * items. Values are set through the nested builder, whose methods call this class's private
 * setters. The builder wraps the one instance created in its constructor, and build() returns that
 * same instance. So builder calls made after build() still change it, and repeated build() calls
 * return the same object.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

public class PageConfig {

	/**
	 * Every setter returns the builder so calls can be chained in any order. A later call for the
	 * same property overwrites the earlier value.
	 */
	public static class PageConfigBuilder {
		@NonNull
		public PageConfig config;

		public PageConfigBuilder() {
			this.config = new PageConfig();
		}

		@NonNull
		public PageConfigBuilder addFeature(@NonNull FeatureItem feature) {
			// Appends to the live list, keeping the call order and any duplicates.
			config.getFeatures().add(feature);
			return this;
		}

		@NonNull
		public PageConfig build() {
			return config;
		}

		@NonNull
		public PageConfigBuilder setHasNextButton(boolean hasNextButton) {
			config.setHasNextButton(hasNextButton);
			return this;
		}

		@NonNull
		public PageConfigBuilder setHasCloseButton(boolean hasCloseButton) {
			config.setHasCloseButton(hasCloseButton);
			return this;
		}

		@NonNull
		public PageConfigBuilder setOrderIndex(int orderIndex) {
			config.setOrderIndex(orderIndex);
			return this;
		}

		@NonNull
		public PageConfigBuilder setPrimaryIconRes(@DrawableRes int primaryIconRes) {
			config.setPrimaryIconRes(primaryIconRes);
			return this;
		}

		@NonNull
		public PageConfigBuilder setSubtitleRes(@StringRes int subtitleRes) {
			config.setSubtitleRes(subtitleRes);
			return this;
		}

		@NonNull
		public PageConfigBuilder setTitleRes(@StringRes int titleRes) {
			config.setTitleRes(titleRes);
			return this;
		}

		@NonNull
		public PageConfigBuilder setSecondaryIconRes(@DrawableRes int secondaryIconRes) {
			config.setSecondaryIconRes(secondaryIconRes);
			return this;
		}

		@NonNull
		public PageConfigBuilder setActionHandler(@NonNull StateListener actionHandler) {
			config.setActionHandler(actionHandler);
			return this;
		}
	}

	/**
	 * Resource ids and orderIndex that are never set stay at the int default 0, and both flags
	 * default to false.
	 */
	@DrawableRes
	public int primaryIconRes;
	@DrawableRes
	public int secondaryIconRes;
	@StringRes
	public int titleRes;
	@StringRes
	public int subtitleRes;
	public boolean hasCloseButton;
	public boolean hasNextButton;
	/**
	 * Stays null unless setActionHandler was called on the builder.
	 */
	@Nullable
	public StateListener actionHandler;

	/**
	 * Starts empty, never null at construction. getFeaturesList hands out this same list, so
	 * changes a caller makes to it show in the config.
	 */
	@NonNull
	public List<FeatureItem> features = new ArrayList<>();

	public int orderIndex;


	public int getPrimaryIconRes() {
		return primaryIconRes;
	}

	/**
	 * These setters are private, so code outside this class changes values through the builder or
	 * by writing the public fields.
	 */
	private PageConfig setPrimaryIconRes(int primaryIcon) {
		this.primaryIconRes = primaryIcon;
		return this;
	}
	public int getSubtitleRes() {
		return subtitleRes;
	}

	private PageConfig setSubtitleRes(int subtitle) {
		this.subtitleRes = subtitle;
		return this;
	}

	public int getTitleRes() {
		return titleRes;
	}

	private PageConfig setTitleRes(int title) {
		this.titleRes = title;
		return this;
	}

	public int getSecondaryIconRes() {
		return secondaryIconRes;
	}

	private PageConfig setSecondaryIconRes(int secondaryIcon) {
		this.secondaryIconRes = secondaryIcon;
		return this;
	}

	@Nullable
	public StateListener getActionHandler() {
		return actionHandler;
	}

	private PageConfig setActionHandler(StateListener actionHandler) {
		this.actionHandler = actionHandler;
		return this;
	}

	@NonNull
	public List<FeatureItem> getFeaturesList() {
		return features;
	}

	/**
	 * Returns the same list as getFeaturesList; the builder uses it to append.
	 */
	private List<FeatureItem> getFeatures() {
		return features;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	private PageConfig setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
		return this;
	}

	public boolean hasNextButton() {
		return hasNextButton;
	}

	private PageConfig setHasNextButton(boolean hasNextButton) {
		this.hasNextButton = hasNextButton;
		return this;
	}

	public boolean hasCloseButton() {
		return hasCloseButton;
	}

	private PageConfig setHasCloseButton(boolean hasCloseButton) {
		this.hasCloseButton = hasCloseButton;
		return this;
	}

	public PageConfig() {

	}

}
