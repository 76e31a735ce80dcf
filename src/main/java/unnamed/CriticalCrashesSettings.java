/*
 * Rotating log named critical_crashes that is written synchronously, because isAsync returns
 * false.
 */
package unnamed;

public class CriticalCrashesSettings extends RotatingLogFile{
	@Override
	public boolean isAsync() {
		return false;
	}

	@Override
	public String getName() {
		return "critical_crashes";
	}
}
