/*
 * Navigation item whose only change from its parent is reporting that it uses a pager.
 */
package unnamed;

public class AlwaysVisibleItem extends MyEsetConnectNavigation {
    public AlwaysVisibleItem(StateContext stateSync) {
        super(stateSync);
    }

    @Override
    public boolean usesPager() {
        return true;
    }
}
