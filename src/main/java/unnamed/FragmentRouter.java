/*
 * On each state change, shows a support page chosen from two remote feature flags.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentRouter implements StateListener {
	@Override
	public void onStateChanged(FragmentNavigationView navigation) {
		navigation.showFragment(createFragment());
	}

	public Fragment createFragment() {
		// CustomerCarePage2 is used only when both flags are off; if either is on,
		// CustomerCarePage is shown.
		if (!RemoteFeatureFlags.getInstance().supportPageEnabled && !RemoteFeatureFlags.getInstance().supportChatEnabled) {
			return new CustomerCarePage2();
		}

		return new CustomerCarePage();
	}
}
