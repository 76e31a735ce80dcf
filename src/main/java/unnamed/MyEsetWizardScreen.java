/*
 * Builds a wizard from named pages, each bound to a constructor reference. The three credential,
 * account and association operation steps share CredentialsOperationPage, and their error steps
 * share ErrorPage. Any page result closes the whole flow. The wizard reports USER as its page
 * state and identifies itself by a resource id.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

@Deprecated
public class MyEsetWizardScreen extends BaseWizardPage {


	@Override
	public Class< ? extends BaseFragmentHost> getControllerClass() {
		return WizardSettingsPage.class;
	}

	@Override
	public void registerOperations() {
		addPage("welcome", WelcomePage::new);
		addPage("login", LoginPage::new);
		addPage("check_credentials", CredentialsOperationPage::new);
		addPage("check_credentials_error", ErrorPage::new);

		addPage("create_account", CreateAccountPage::new);
		addPage("create_account_operation", CredentialsOperationPage::new);
		addPage("create_account_error", ErrorPage::new);

		addPage("verify_email_info", VerifyEmailScreen::new);

		addPage("enter_device_name", DeviceNamePage::new);

		addPage("associate_operation", CredentialsOperationPage::new);
		addPage("associate_error", ErrorPage::new);

		addPage("launch_activation", ActivationLaunchPage::new);

		addPage("device_connected", DeviceConnectedPage::new);
	}

	@Override
	public void handleResult(int operationId, Object result) {
		// The operation id and result are ignored, so every result ends the flow rather than
		// moving to another page.
		getPageHost().getFlow().close();
	}

	@Override
	public ActionRequest getPageState() {
		return ActionRequest.USER;
	}

	@Override
	public int getWizardPageId() {
		return R.id.my_eset_wizard;
	}
}
