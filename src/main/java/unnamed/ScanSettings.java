/*
 * Holds display settings for an item: a title, flags, an offer type, a target task and a result.
 * They are filled through the nested Builder, whose build logs an error for a missing target,
 * result or title without failing. Static read and write helpers give the builder its field
 * access, while the getters read fields directly.
 */
package unnamed;

import java.util.HashSet;

public class ScanSettings extends ClassHolder {

	public String title = "";
	public boolean enabled = false;
	public boolean visible = true;
	public boolean active = false;
	public boolean cancelable = true;
	public LicenseOfferType type2;

	public ModuleType result;
	public LegacyParamTask target;

	public ScanSettings() {
		LicenseOfferType type = LicenseOfferType.EMPTY;
		new HashSet<>();
	}

	public LegacyParamTask getTarget() {
		return this.target;
	}

	public String getTitle() {
		return this.title;
	}

	public ModuleType getResult() {
		return this.result;
	}

	/**
	 * A null getType() hides the item even when the visible flag keeps its default of true.
	 */
	public boolean isVisible() {
		return this.getType() != null && this.visible;
	}

	public boolean isActive() {
		return this.active;
	}

	public boolean isCancelable() {
		return this.cancelable;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Returns the value written, so the write can be used as an expression.
	 */
	public static LicenseOfferType writeType(ScanSettings instance, LicenseOfferType type) {
		return instance.type2 = type;
	}

	public static LegacyParamTask writeTarget(ScanSettings instance, LegacyParamTask log) {
		return instance.target = log;
	}

	public static ModuleType readResult(ScanSettings instance) {
		return instance.result;
	}

	public static String readTitle(ScanSettings instance) {
		return instance.title;
	}

	public static String writeTitle(ScanSettings instance, String title) {
		return instance.title = title;
	}

	public static LegacyParamTask readTarget(ScanSettings instance) {
		return instance.target;
	}

	public static final class Builder {
		/**
		 * Each Builder writes into the one ScanSettings created with it, so calling build twice
		 * returns the same instance.
		 */
		public ScanSettings product = new ScanSettings();

		public ScanSettings.Builder setType(LicenseOfferType type) {
			ScanSettings.writeType(this.product, type);
			return this;
		}

		public ScanSettings.Builder setTarget(LegacyParamTask target) {
			ScanSettings.writeTarget(this.product, target);
			return this;
		}

		public ScanSettings.Builder setTitle(String title) {
			ScanSettings.writeTitle(this.product, title);
			return this;
		}

		/**
		 * The product is always returned, even when validation has logged errors.
		 */
		public ScanSettings build() {
			this.validate();
			return this.product;
		}

		public final void validate() {
			if (ScanSettings.readTarget(this.product) == null) {
				Logger2.logErrorWithTrace(ScanSettings.Builder.class, "${975}");
			}

			// A ModuleCommand target also needs a result set.
			if (ScanSettings.readTarget(this.product) instanceof ModuleCommand && ScanSettings.readResult(this.product) == null) {
				Logger2.logErrorWithTrace(ScanSettings.Builder.class, "${976}");
			}

			// The default empty title fails this check unless setTitle was called with non-blank
			// text.
			if (StringUtils.isBlank(ScanSettings.readTitle(this.product))) {
				Logger2.logErrorWithTrace(ScanSettings.Builder.class, "${977}");
			}

		}
	}
}
