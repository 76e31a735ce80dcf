package unnamed;

import androidx.annotation.IdRes;

/**
 * Page fragment that shows child pages in a container of its own view, through a fragment host
 * built once by the subclass.
 */
public abstract class BaseScreenFragment extends AuthorizationFragment {

    public BaseFragmentHost fragmentHost;

    /**
     * Id of the view that holds the child pages.
     */
    @IdRes
    public abstract int getContainerId();

    /**
     * Builds the host that shows the child pages; called once, on first use.
     */
    public abstract BaseFragmentHost createNavigator();

    public BaseFragmentHost getFragmentHost() {
        if (fragmentHost == null) {
            fragmentHost = createNavigator();
        }
        return fragmentHost;
    }
}
