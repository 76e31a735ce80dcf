/*
 * Pairs a string key with a value; the boolean constructor stores its value as the string "true"
 * or "false".
 */
package unnamed;

public class KeyValue {

	public String key;
	public Object value;

	public KeyValue(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public KeyValue(String key, boolean value) {
		this(key, String.valueOf(value));
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

}
