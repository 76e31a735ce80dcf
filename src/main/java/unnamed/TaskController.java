/*
 * Deprecated contract for a task that can be started, stopped and checked for running.
 */
package unnamed;

@Deprecated
public interface TaskController
{
	void stop();

	boolean isRunning();

	void start();
}
