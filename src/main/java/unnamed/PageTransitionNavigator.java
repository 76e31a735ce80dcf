/*
 * Adds each bound fragment to the container with slide animations and a back-stack entry, tagged
 * with the navigator's current transaction tag.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

/**
 * Provides logic for fragment transactions with page animations.
 */
public class PageTransitionNavigator extends BaseFragmentHost {

	public PageTransitionNavigator(androidx.fragment.app.FragmentManager childFragmentManager, int containerId) {
		super(childFragmentManager, containerId);
	}

	@Override
	public FragmentTransactionWrapper bindFragment(Fragment fragment) {
		// The animations are set before addToContainer so that they apply to this transaction. The
		// popEnter and popExit pair plays when the entry is popped.
		return getNavigator().setCustomAnimations(R.anim.page_enter_from_right, //enter
				R.anim.page_exit_to_left, //exit
				R.anim.page_enter_from_left, //popEnter
				R.anim.page_exit_to_right) //popExit
				             .addToContainer(fragment).setTransactionTag(getNavigator().getTransactionTag()).addToBackStackDefault();
	}
}
