/*
 * Runs a sign-in and device-association wizard: it maps string page keys to page constructors,
 * uses MyEsetWizardContext as its view model class, and logs a login-flow analytics event when the
 * wizard finishes. Page selection, back handling, result delivery and the active check all go
 * through DeviceAdminHelper2 with this fragment. getFragment hands out the parent fragment rather
 * than this one.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.commoncore.common.entities.LoginIdentityType;
import com.quanorix.ems2.megafon.R;

public class MyEsetWizardFragment extends BaseAuthorizationFragment implements AntitheftPage {
    /**
     * The login page is switched to CREATE_ACCOUNT mode, so the "login" key opens it in
     * account-creation mode.
     */
    public static Fragment createAccountFragment() {
        return (new LoginPageFragment()).withMode(LoginPageFragment.Mode.CREATE_ACCOUNT);
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return MyEsetWizardContext.class;
    }

    @Override
    public void setupWizard() {
        // "login" needs a lambda because its page must be given a mode, while the other keys use
        // plain constructor references. Several keys share a page class (WaitPageFragment for
        // three operations, ActivationErrorPage for three errors), so only the key tells those
        // steps apart.
        this.registerPage("login", () -> {
            return createAccountFragment();
        });
        this.registerPage("apple_signin", AppleSignInPage::new);
        this.registerPage("qr_signin", QrSignInFragment::new);
        this.registerPage("sso_association_error", ErrorStatusFragment::new);
        this.registerPage("google_signin", GoogleSignInFragment::new);
        this.registerPage("google_signin_external", GoogleSignInFragment2::new);
        this.registerPage("sso_association", SsoAssociationFragment::new);
        this.registerPage("account_enter_password", GoogleSignInPasswordFragment::new);
        this.registerPage("account_already_in_use", AccountProblemFragment::new);
        this.registerPage("email_login", EmailLoginFragment::new);
        this.registerPage("check_credentials", WaitPageFragment::new);
        this.registerPage("check_credentials_error", ActivationErrorPage::new);
        this.registerPage("create_account", AccountCreationFragment::new);
        this.registerPage("create_account_operation", WaitPageFragment::new);
        this.registerPage("create_account_error", ActivationErrorPage::new);
        this.registerPage("verify_email_info", VerifyEmailScreen::new);
        this.registerPage("enter_device_name", DeviceNameFragment::new);
        this.registerPage("associate_operation", WaitPageFragment::new);
        this.registerPage("associate_error", ActivationErrorPage::new);
        this.registerPage("launch_activation", ScreenWithOperations::new);
        this.registerPage("device_connected", DeviceConnectedFragment::new);
    }

    @Override
    public void onWizardResult(int resultCode, Object result) {
        // The analytics event is sent only for result codes -1 and 15, and only when a
        // MyEsetViewModel is found; a true associated value logs the login type from
        // AnalyticsBuilder, while false or null logs UNKNOWN.
        if (resultCode == -1 || resultCode == 15) {
            MyEsetViewModel viewModel = this.getViewModel(MyEsetViewModel.class);
            if (viewModel != null) {
                if (Boolean.TRUE.equals(viewModel.isAssociated().getValue())) {
                    Analytics.newEvent().put("Login type", (new AnalyticsBuilder()).getLoginType().name()).put("wizard_page", this.getClass()).send(new LoginFlowFinished());
                } else {
                    Analytics.newEvent().put("Login type", LoginIdentityType.UNKNOWN).put("wizard_page", this.getClass()).send(new LoginFlowFinished());
                }
            }
        }

        // When the wizard is not active, the result is not sent and the navigator's back stack is
        // popped instead.
        if (this.isActive()) {
            this.sendResult(resultCode, result);
        } else {
            this.getNavigationView().getNavigator().popBackStack();
        }

    }

    @Override
    public ActionRequest getFlow() {
        return ActionRequest.USER;
    }

    @Override
    public boolean isActive() {
        // Active means DeviceAdminHelper2 finds a dialog fragment for this fragment.
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int page) {
        DeviceAdminHelper2.finishWithResult(this, page);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int resultCode, Object result) {
        DeviceAdminHelper2.sendResult(this, resultCode, result);
    }

    @Override
    public int getContainerId() {
        return R.id.my_eset_wizard;
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public Fragment getFragment() {
        // Returns the parent fragment, so callers get the host rather than the wizard itself.
        return getParentFragment();
    }
}
