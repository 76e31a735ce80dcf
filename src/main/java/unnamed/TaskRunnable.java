/*
 * Packages a manager and a task so that running it calls TaskManager.runTask with both.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
	public final TaskManager owner;
	public final Task task;

	public TaskRunnable(TaskManager owner, Task task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		TaskManager.runTask(owner, task);
	}
}
