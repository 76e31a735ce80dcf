/*
 * Hosts a wizard that registers four pages under string keys, reads the target package and launch
 * mode from its arguments, and decides on the next step when the wizard ends. onCreate has to run
 * before a result arrives, because onWizardResult uses the launch mode it stores. A result other
 * than 155 first closes the page according to the launch mode, then picks a follow-up from the
 * result code. onStop sends 155 if no result has been handled.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quanorix.ems.bankingprotection.ui.BankingProtectionLockActivity;

public class SafeLauncherWizardPage extends BaseWizardActivity {

	/**
	 * Set at the start of onWizardResult. Because the fallback call in onStop also sets it, that
	 * fallback happens at most once.
	 */
	public boolean resultHandled = false;
	public String packageName;
	public LaunchMode safeLaunchType;
	/**
	 * Starts empty so that getResult returns a bundle even without arguments. If arguments exist,
	 * this field is replaced by them, and the unsafe launch flag is then written into that bundle.
	 */
	public Bundle wizardArgs = new Bundle();

	@Override
	public void setupWizard() {
		registerPage(WizardPageKeys.wifiKey,
			() -> new WifiSecurityFragment());
		registerPage(WizardPageKeys.rootKey,
			BankingProtectionDialog::new);
		registerPage(WizardPageKeys.antivirusKey,
			BankingProtectionResolveFragment::new);
		registerPage(WizardPageKeys.scanKey,
			ScanProgressFragment2::new);
	}

	@Override
	public Class<? extends StateContext> getViewModelClass() {
		return LaunchViewModel.class;
	}

	@Override
	public void onWizardResult(int result_code, Object result) {
		resultHandled = true;
		// Code 155 finishes the activity and skips every other step, including finishLaunch.
		if (155 == result_code) {
			getActivity().finish();
		} else {
			// In-app mode pops the back stack and SAFE_LAUNCHER finishes the activity. Any other
			// mode keeps the page until a later step acts.
			switch (safeLaunchType) {
				case SAFE_LAUNCHER_IN_APP:
					getNavigationView().getNavigator().popBackStack();
					break;

				case SAFE_LAUNCHER:
					getActivity().finish();
					break;
			}

			if (154 == result_code || -1 == result_code) {
				getViewModel(LaunchViewModel.class).onLaunch(packageName, safeLaunchType);
			} else if (152 == result_code) {
				final UnresolvedThreatsFragment defaultFragment = new UnresolvedThreatsFragment();
				// If unsafe launch ends with an empty threat list, the lock activity opens; in
				// every other mode an empty list finishes the activity.
				if (safeLaunchType != LaunchMode.UNSAFE_LAUNCH) {
					defaultFragment.setEmptyListener(this::finishWizard);
				} else {
					defaultFragment.setEmptyListener(this::startLockActivity);
				}
				getNavigationView().showFragment(defaultFragment);
			} else if (153 == result_code) {
				SettingsIntents.openWifiSettings();
			} else if (0 == result_code && safeLaunchType != LaunchMode.SAFE_LAUNCHER_IN_APP) {
				getActivity().finish();
			}

			// For every code except 155, unsafe launch ends with finishLaunch, after any follow-up
			// step above.
			if (LaunchMode.UNSAFE_LAUNCH == safeLaunchType) {
				getViewModel(LaunchViewModel.class).finishLaunch(packageName);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!resultHandled) {
			onWizardResult(155, null);
		}
	}

	private void finishWizard() {
		getActivity().finish();
	}

	private void startLockActivity() {
		getActivity().startActivity(BankingProtectionLockActivity.createWizardFinishedIntent(getActivity()));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();

		if (args != null) {
			wizardArgs = args;
			packageName = wizardArgs.getString("WIZARD_PACKAGE_NAME");
			safeLaunchType = (LaunchMode) wizardArgs.getSerializable("WIZARD_SAFE_LAUNCH_TYPE");
			// The flag is stored in the same bundle that getResult returns.
			wizardArgs.putBoolean("WIZARD_MODE_UNSAFE_LAUNCH", LaunchMode.UNSAFE_LAUNCH == safeLaunchType);
		}
	}

	@Override
	public Object getResult() {
		return wizardArgs;
	}

	public interface WizardPageKeys {
		String wifiKey = "WIFI";
		String rootKey = "ROOT";
		String antivirusKey = "ANTIVIRUS";
		String scanKey = "SCAN";
	}
}
