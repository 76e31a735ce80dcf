/*
 * Holds one volatile, replaceable SchedulerFactory, starting as a SingleThreadSchedulerFactory.
 */
package unnamed;

public final class InstanceHolder {
	public static volatile SchedulerFactory instance = new SingleThreadSchedulerFactory(null);

	public static SchedulerFactory getInstance() {
		return instance;
	}
}
