/*
 * Names this rotating log file "device_lock" by overriding getName.
 */
package unnamed;

public class DeviceLockModule extends RotatingLogFile {
	@Override
	public String getName() {
		return "device_lock";
	}
}
