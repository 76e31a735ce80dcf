/*
 * Immutable AutoValue type that holds a request's status, timestamp, optional code, expiry, name
 * and a string-to-string parameter map. The builder's put methods store numbers as decimal
 * strings, and the typed getters parse them back, so values round-trip through text.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class RequestInfo {

	public abstract ProgrammerService status();

	public abstract long timestamp();

	@Nullable
	public abstract Integer code();

	public abstract Map<String, String> params();

	public abstract long expiry();

	public abstract String name();

	public static Builder builder() {
		// Every builder starts with an empty mutable HashMap, so the put methods can add entries
		// before build.
		return new AutoValue_RequestInfo.Builder().setParams(new HashMap<>());
	}

	public final String getString(String key) {
		String value = params().get(key);
		// A missing key reads as an empty string rather than null.
		return value == null ? "" : value;
	}

	public final int getInt(String key) {
		String value = params().get(key);
		// A missing key gives 0. A present non-numeric value makes Integer.valueOf throw
		// NumberFormatException: "42" gives 42, while "abc" throws.
		return value == null ? 0 : Integer.valueOf(value);
	}

	public final long getLong(String key) {
		String value = params().get(key);
		return value == null ? 0 : Long.valueOf(value);
	}

	public final Map<String, String> entries() {
		// This is a read-only view over the same map, so callers cannot change parameters through
		// it.
		return Collections.unmodifiableMap(params());
	}

	public Builder toBuilder() {
		// The params are copied into a new HashMap, so puts on the returned builder leave this
		// instance's map untouched.
		return new AutoValue_RequestInfo.Builder()
				.setName(name())
				.setCode(code())
				.setStatus(status())
				.setTimestamp(timestamp())
				.setExpiry(expiry())
				.setParams(new HashMap<>(params()));
	}

	@AutoValue.Builder
	public abstract static class Builder {

		public abstract Builder setParams(Map<String, String> params);

		public abstract Builder setExpiry(long expiry);

		public abstract Builder setCode(Integer code);

		public abstract Builder setTimestamp(long timestamp);

		public abstract Builder setStatus(ProgrammerService status);

		public abstract Builder setName(String name);

		public final Builder putString(String key, String value) {
			// The put methods change the map from getParams in place, which needs the mutable map
			// that builder() and toBuilder() supply.
			getParams().put(key, value);
			return this;
		}

		public final Builder putInt(String key, int value) {
			getParams().put(key, String.valueOf(value));
			return this;
		}

		public final Builder putLong(String key, long value) {
			getParams().put(key, String.valueOf(value));
			return this;
		}

		public abstract Map<String, String> getParams();


		public abstract RequestInfo build();
	}
}
