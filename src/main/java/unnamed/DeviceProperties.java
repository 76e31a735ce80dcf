/*
 * Immutable value type for device manufacturer, model and SDK level. The two strings are checked
 * for null when it is built. equals, hashCode and toString all derive from the three fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class DeviceProperties extends DeviceInfo {

	public final String manufacturer;
	public final String model;
	public final int sdkVersion;

	public DeviceProperties(String manufacturer, String model, int sdkVersion) {
		// A null manufacturer or model throws NullPointerException here with the given message.
		// Because of this, the getters, equals and hashCode can use both strings without null
		// checks.
		this.manufacturer = Objects.requireNonNull(manufacturer, "Null manufacturer");
		this.model = Objects.requireNonNull(model, "Null model");
		this.sdkVersion = sdkVersion;
	}

	@Override
	@NonNull
	public String getManufacturer() {
		return manufacturer;
	}

	@Override
	@NonNull
	public String getModel() {
		return model;
	}

	@Override
	public int getSdkVersion() {
		return sdkVersion;
	}

	@Override
	public String toString() {
		return "DeviceProperties{"
				+ "manufacturer=" + manufacturer + ", "
				+ "model=" + model + ", "
				+ "sdkVersion=" + sdkVersion
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any DeviceInfo is accepted and compared through its getters, so a different
		// implementation with the same three values counts as equal.
		if (o instanceof DeviceInfo) {
			DeviceInfo that = (DeviceInfo) o;
			return (this.manufacturer.equals(that.getManufacturer()))
					&& (this.model.equals(that.getModel()))
					&& (this.sdkVersion == that.getSdkVersion());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 1000003 and then XORs in the next field, so
		// field order affects the result. A model string that equals the manufacturer string
		// hashes differently depending on its position.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= manufacturer.hashCode();
		h$ *= 1000003;
		h$ ^= model.hashCode();
		h$ *= 1000003;
		h$ ^= sdkVersion;
		return h$;
	}

}
