/*
 * Shared constants: the strings "0" and "1" as flag values, the integer levels 0, 2 and 3, and key
 * strings whose values each equal their own constant name.
 */
package unnamed;

public interface ConfigurationKeys
{
	String FLAG_FALSE = "0";

	String FLAG_TRUE = "1";

	int ZERO_LEVEL = 0;

	int TWO_LEVEL = 2;

	int THREE_LEVEL = 3;

	String CONFIGURATION_REGULAR_MONITOR = "CONFIGURATION_REGULAR_MONITOR";

	String SCAN_INTERVAL = "SCAN_INTERVAL";

	String DEVICE_STATE = "DEVICE_STATE";

	String LAST_SIGNAL_FLAIR = "LAST_SIGNAL_FLAIR";

	String DEVICE_NAME = "DEVICE_NAME";

	String AT_FEATURE = "AT_FEATURE";

	String AT_SNAPSHOT = "AT_SNAPSHOT";

	String AT_ON_DEMAND_SNAPSHOT = "AT_ON_DEMAND_SNAPSHOT";

	String AT_SIREN = "AT_SIREN";

	String AT_SET_NOTICE = "AT_SET_NOTICE";

	String NETWORK_SNAPSHOT = "NETWORK_SNAPSHOT";

	String DEVICE_WIPE = "DEVICE_WIPE";
}
