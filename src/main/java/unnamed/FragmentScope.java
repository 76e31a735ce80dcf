package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentScope extends BaseFragmentHost {

    public FragmentScope(androidx.fragment.app.FragmentManager fm, int containerId) {
        super(fm, containerId);
    }

    /**
     * showFragment goes through this method, so an override here also changes how fragments are
     * shown.
     */
    @Override
    public FragmentTransactionWrapper getController(Fragment fragment) {
        return getNavigator().getTransaction(fragment);
    }

    @Override
    public void showFragment(Fragment fragment) {
        getController(fragment).show();
    }
}
