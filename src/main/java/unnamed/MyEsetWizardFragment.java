/*
 * Hosts the account sign-in wizard: it registers one page factory per step name, routes navigation
 * and results through AntitheftPageHelper, and on finish logs a login-flow analytics event before
 * passing the result on. Several steps share one page class, such as the wait and error pages. The
 * "login" step opens the login page in account-creation mode.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.ems2.megafon.R;

public class MyEsetWizardFragment extends BaseAuthorizationFragment implements AntitheftPage {
    public static Fragment createAccountFragment() {
        return (new LoginPageFragment()).withMode(LoginPageFragment.Mode.CREATE_ACCOUNT);
    }

    @Override
    public Class<? extends StateContext> getWizardClass() {
        return MyEsetWizardContext.class;
    }

    @Override
    public void registerPages() {
        // Pages are registered as factories, not instances, so a fragment is built only when its
        // factory is called.
        this.addPage("login", () -> {
            return createAccountFragment();
        });
        this.addPage("apple_signin", AppleSignInPage::new);
        this.addPage("qr_signin", QrSignInFragment::new);
        this.addPage("sso_association_error", ErrorStatusFragment::new);
        this.addPage("google_signin", GoogleSignInFragment::new);
        this.addPage("google_signin_external", GoogleSignInFragment2::new);
        this.addPage("sso_association", SsoAssociationFragment::new);
        this.addPage("account_enter_password", GoogleSignInPasswordFragment::new);
        this.addPage("account_already_in_use", AccountProblemFragment::new);
        this.addPage("email_login", EmailLoginFragment::new);
        this.addPage("check_credentials", WaitPageFragment::new);
        this.addPage("check_credentials_error", ActivationErrorPage::new);
        this.addPage("create_account", AccountCreationFragment::new);
        this.addPage("create_account_operation", WaitPageFragment::new);
        this.addPage("create_account_error", ActivationErrorPage::new);
        this.addPage("verify_email_info", VerifyEmailScreen::new);
        this.addPage("enter_device_name", DeviceNameFragment::new);
        this.addPage("associate_operation", WaitPageFragment::new);
        this.addPage("associate_error", ActivationErrorPage::new);
        this.addPage("launch_activation", ScreenWithOperations::new);
        this.addPage("device_connected", DeviceConnectedFragment::new);
    }

    @Override
    public void onWizardResult(int resultCode, Object result) {
        // Only result codes -1 and 15 log the finished-login event, and only when the view model
        // is available.
        if (resultCode == -1 || resultCode == 15) {
            MyEsetViewModel viewModel = this.getViewModel(MyEsetViewModel.class);
            if (viewModel != null) {
                // An associated account logs the login type from a new AnalyticsBuilder; otherwise
                // UNKNOWN is logged.
                if (Boolean.TRUE.equals(viewModel.isAssociated().getValue())) {
                    Analytics.newEvent().put("Login type", (new AnalyticsBuilder()).getLoginType().name()).put("wizard_page", this.getClass()).send(new LoginFlowFinished());
                } else {
                    Analytics.newEvent().put("Login type", LoginIdentityType.UNKNOWN).put("wizard_page", this.getClass()).send(new LoginFlowFinished());
                }
            }
        }

        // An active wizard receives the result through sendResult; otherwise the result is not
        // passed on and the b0().w0().f() chain is called.
        if (this.isWizardActive()) {
            this.sendResult(resultCode, result);
        } else {
            this.b0().w0().f();
        }

    }

    @Override
    public ActionRequest getFlow() {
        return ActionRequest.USER;
    }

    @Override
    public boolean isWizardActive() {
        return AntitheftPageHelper.isWizardActive(this);
    }

    @Override
    public void showPage(int page) {
        AntitheftPageHelper.showPage(this, page);
    }

    @Override
    public void closePage() {
        AntitheftPageHelper.closePage(this);
    }

    @Override
    public void sendResult(int resultCode, Object result) {
        AntitheftPageHelper.sendResult(this, resultCode, result);
    }

    @Override
    public int getContainerId() {
        return R.id.my_eset_wizard;
    }

    @Override
    public boolean hasBackStack() {
        return AntitheftPageHelper.hasBackStack(this);
    }
}
