/*
 * Rotating log file whose name is fixed to "scheduler".
 */
package unnamed;

public class SchedulerTask extends RotatingLogFile {

	@Override
	public String getName() {
		return "scheduler";
	}
}
