/*
 * A fragment host whose manager is a ConnectNavigation bound to this instance.
 */
package unnamed;

public class ViewStateFragment extends BaseFragmentHost {

    @Override
    public ConnectNavigation createManager() {
        return new ConnectNavigation(this);
    }

}
