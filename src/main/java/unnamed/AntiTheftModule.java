/*
 * Hosts a three-page wizard for disabling anti-theft, tied to the MainScreen state context; the
 * wizard's result either completes or aborts the controller's flow.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class AntiTheftModule extends BaseWizardActivity {

	@Override
	public Class<? extends StateContext> getViewModelClass() {
		return MainScreen.class;
	}

	@Override
	public void setupWizard() {
		registerPage("antitheft_input_data", AntitheftDisablePage::new);
		registerPage("antitheft_operation_progress", AntitheftProgressFragment::new);
		registerPage("antitheft_operation_error", AntitheftErrorScreen::new);
	}

	@Override
	public void onWizardResult(int resultCode, Object resultData) {
		// -1 marks a successful result
		if (-1 == resultCode) {
			getController().getFlow().complete();
			// Runs only after the flow completes, passing the localized disabled-status text to
			// the notifier.
			new AppToastNotifier(requireContext()).copyText(ResourceUtils.getString(R.string.antitheft_status_disabled));
		} else {
			getController().getFlow().abort();
		}
	}

}
