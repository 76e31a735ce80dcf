/*
 * Fragment host that replaces the container's content with the given fragment through the
 * inherited navigator, using R.anim.none for all four animation slots so the swap has no visible
 * transition.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanorix.ems2.megafon.R;

public class MegafonFragmentHost extends BaseFragmentHost {

    public MegafonFragmentHost(FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
    }

    @Override
    public FragmentTransactionWrapper bindFragment(Fragment fragment) {
        return getNavigator().setCustomAnimations(R.anim.none, R.anim.none, R.anim.none, R.anim.none)
                .replaceInContainer(fragment);
    }
}
