/*
 * Wizard fragment that runs ProviderFactory as its state context and maps page keys to fragment
 * factories, adding to the pages its parent class registers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class StartupWizardPages extends MyEsetWizardFragment {

    @Override
    public Class<? extends StateContext> getWizardClass() {
        return ProviderFactory.class;
    }

    @Override
    public void registerPages() {
        // The parent's pages are registered before the keys below.
        super.registerPages();
        registerPage("login", StartupWizardPages::createAccountFragment);
        registerPage("apple_signin", AppleSignInPage::new);
        registerPage("google_signin", GoogleSignInFragment::new);
        registerPage("google_signin_external", GoogleSignInFragment2::new);
        // Both operation keys share WaitPageFragment.
        registerPage("create_account_operation", WaitPageFragment::new);
        registerPage("associate_operation", WaitPageFragment::new);
        registerPage("associate_error", AssociateErrorPage::new);
        registerPage("verify_email_info", VerifyEmailInfoPage::new);
        registerPage("enter_device_name", ActivationFragment::new);
        registerPage("launch_activation", LicenceScreenPresenter::new);
        registerPage("ID_STARTUP_WIZARD_ACTIVATION_FINISHED", WizardFinishedFragment::new);
    }

    /**
     * The login key opens account creation with the SKIP option set.
     */
    public static Fragment createAccountFragment() {
        return new AccountCreationFragment().withOption(AccountCreationFragment.Option.SKIP);
    }
}
