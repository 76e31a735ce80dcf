package unnamed;

import com.quanorix.framework.proguard.NotShrinkable;

/**
 * Holds an int state and a string value; the string is persisted under the "value" key.
 */
public class ValueHolder5 implements ReadyState {
	public int intValue;
	public String stringValue;

	// Required default constructor for restoring state
	@NotShrinkable
	public ValueHolder5() {}

	public ValueHolder5(String stringValue) {
		this.stringValue = stringValue;
	}

	/**
	 * Only stringValue is saved; intValue is not persisted, so a holder restored through the
	 * default constructor keeps state 0.
	 */
	@Override
	public void addCallback(ResultCallback11 store) {
		ServerEntry entry = new ServerEntry();
		entry.putString("value", stringValue);
		store.onResult(entry);
	}

	@Override
	public void removeCallback(ThreatReader store) {
		// Reads the same "value" key addCallback writes and leaves intValue unchanged.
		stringValue = store.getData().getString("value");
	}

	@Override
	public void setState(int state) {
		intValue = state;
	}

	@Override
	public int getState() {
		return intValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (!(obj instanceof ValueHolder5)) {
			return false;
		}

		if (obj == this) {
			return true;
		}

		return getState() == ((ValueHolder5) obj).getState() && getStringValue().equals(((ValueHolder5) obj).getStringValue());
	}
}
