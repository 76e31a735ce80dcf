/*
 * Host-specific wizard that adds four authentication and email-verification pages, each under a
 * string key, on top of the pages its parent class registers.
 */
package unnamed;

public class AuthRouteRegistry extends MyEsetWizardFragment {
    @Override
    public Class<? extends BaseFragmentHost> getWizardClass() {
        return AuthFragmentHost.class;
    }

    @Override
    public void registerPages() {
        // The parent pages are registered first, so a key reused below is registered after the
        // parent's entry.
        super.registerPages();

        registerPage("login", AntitheftCreateAccountFragment2::new);
        registerPage("verify_email_info", VerifyEmailRequiredPage::new);
        registerPage("verify_email", WaitPageFragment::new);
        registerPage("verify_email_error", ActivationErrorPage::new);
    }
}
