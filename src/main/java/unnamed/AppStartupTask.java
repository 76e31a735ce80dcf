/*
 * Startup hook kept as a singleton. start starts the application lifetime tracker first and then
 * runs the permission check, using the two injected collaborators.
 */
package unnamed;

import com.quanorix.ems.reporting.ApplicationLifetimeTracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppStartupTask implements Startable {
	public final ApplicationLifetimeTracker appLifetimeTracker;
	public final PermissionMonitor startupHelper;

	@Inject
	public AppStartupTask(ApplicationLifetimeTracker appLifetimeTracker, PermissionMonitor startupHelper) {
		this.appLifetimeTracker = appLifetimeTracker;
		this.startupHelper = startupHelper;
	}

	@Override
	public void start() {
		appLifetimeTracker.start();
		startupHelper.checkPermissions();
	}
}
