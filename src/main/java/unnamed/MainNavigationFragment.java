/*
 * On every title change, the fragment captures the navigator's primary and secondary pages once.
 * It then either points both slots at LicenseFragment, when the current product matches the active
 * license, or restores the captured pages. The capture runs before the first override, so the
 * restored pages are the ones that were set before any license redirect.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation menu fragment.
 */
public class MainNavigationFragment extends BaseMainFragment {

	/**
	 * Both fields stay null until initClasses copies the navigator's pages into them.
	 */
	public Class<? extends FragmentHostActivity> secondaryScreenClass = null;
	public Class<? extends FragmentHostActivity> primaryScreenClass = null;

	@NonNull
	@Override
	public ScreenStatusListener createStatusListener() {
		return new MainStatusListener(getSource());
	}

	/**
	 * @return navigation helper
	 */
	public LicenseInfo getNavigator() {
		return Scheduler.getInstance(LicenseInfo.class);
	}

	@Override
	public void onTitleChanged(final String title) {
		super.onTitleChanged(title);
		// This must run before refreshNavigation, otherwise the fields would be null or would
		// capture LicenseFragment itself.
		initClasses();
		refreshNavigation();
	}

	// Shows the license page in both navigation slots for the current product, else the remembered pages.
	public final void refreshNavigation() {
		if (isCurrentProduct()) {
			getNavigator().setPrimaryPage(LicenseFragment.class);
			getNavigator().setSecondaryPage(LicenseFragment.class);
		} else {
			getNavigator().setPrimaryPage(primaryScreenClass);
			getNavigator().setSecondaryPage(secondaryScreenClass);
		}
	}

	public final void initClasses() {
		// Only the secondary slot is checked. If the navigator has no secondary page yet, both
		// slots are captured again on the next title change.
		if (secondaryScreenClass == null) {
			secondaryScreenClass = getNavigator().getSecondaryPage();
			primaryScreenClass = getNavigator().getPrimaryPage();
		}
	}

	@Override
	public boolean isCurrentProduct() {
		// The license id is turned into a decimal string and compared with the panel code, so id
		// 42 matches only the code "42". The cast expects getState to return the
		// MainStatusListener that createStatusListener made.
		return LicenseStatus.isActive() &&
				String.valueOf(LicenseStatus.getLicense().getId())
						.equals(((MainStatusListener) getState()).getConfig().panel.getCode());
	}

}
