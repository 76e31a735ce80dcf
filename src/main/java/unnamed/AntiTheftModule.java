/*
 * Wizard activity, hosted by MainScreen, that registers three anti-theft screens under string keys
 * and ends the controller's flow when a result arrives.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class AntiTheftModule extends BaseWizardActivity {

	@Override
	public Class<? extends StateContext> getHostClass() {
		return MainScreen.class;
	}

	@Override
	public void registerScreens() {
		// The keys registered here are the names the wizard uses to reach each page, so renaming
		// one means changing every place that refers to it.
		addScreen("antitheft_input_data", AntitheftDisablePage::new);
		addScreen("antitheft_operation_progress", AntitheftProgressFragment::new);
		addScreen("antitheft_operation_error", AntitheftErrorScreen::new);
	}

	@Override
	public void onResult(int resultCode, Object resultData) {
		// -1 marks a successful result
		if (-1 == resultCode) {
			// A successful result completes the flow first and then shows the disabled-status
			// toast. Any other code, including 0, aborts the flow and shows no toast.
			getController().getFlow().complete();
			new AppToastNotifier(getHostContext()).copyText(ResourceUtils.getString(R.string.antitheft_status_disabled));
		} else {
			getController().getFlow().abort();
		}
	}

}
