/*
 * Base for setting rows that start enabled and can be switched via setEnabled, with configuration
 * supplied by subclasses.
 */
package unnamed;

public abstract class BooleanSettingHolder {
	public boolean enabled = true;

	public abstract ListItemType createConfig();

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
