/*
 * Holds an enabled flag, a name and string values, with defaults of false, an empty array and an
 * empty string.
 */
package unnamed;

public class ItemSettings {
	public boolean enabled;
	public String[] values = new String[0];
	public String name = "";

	public String[] getValues() {
		return values;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
