/*
 * Startup host whose tracker is a ConnectStartupTracker bound to this host.
 */
package unnamed;

public class StartupHost extends BaseStartupHost {
    @Override
    public ConnectStartupTracker createTracker() {
        return new ConnectStartupTracker(this);
    }
}
