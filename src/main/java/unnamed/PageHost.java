package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A host that gives pages access to their fragment and router.
 */
public interface PageHost extends FragmentHost {

    void refreshView();

    Fragment getHostFragment();

    /**
     * The activity that hosts the page; asked after the host fragment, as in
     * BaseDialogFragment2.getNavigationView().
     */
    BaseActivity getRouter();
}
