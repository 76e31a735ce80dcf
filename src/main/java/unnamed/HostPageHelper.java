/*
 * Forwards a host action to a page's navigation holder, taking the holder owner from the host
 * fragment first and the router second. Nothing happens unless that holder also handles host
 * actions.
 */
package unnamed;

public final class HostPageHelper {
    public static void onHostPageAction(PageHost pageHost) {
        HasHolder holderOwner;
        if (pageHost.getHostFragment() instanceof HasHolder) {
            holderOwner = (HasHolder) pageHost.getHostFragment();
        } else if (pageHost.getRouter() instanceof HasHolder) {
            holderOwner = (HasHolder) pageHost.getRouter();
        } else {
            holderOwner = null;
        }
        if (holderOwner != null) {
            FragmentNavigationView holder = holderOwner.getHolder();
            if (holder instanceof HostActionHandler) {
                ((HostActionHandler) holder).handleHostAction();
            }
        }
    }
}
