/*
 * Activation wizard that uses ScopedFragmentActivity as its default page, adds a mobile network
 * error page and an IMSI wait page to the base pages, and supplies the license activation fragment
 * as its license step.
 */
package unnamed;

public class ImsiPageNavigator extends ActivationWizardBase {

    @Override
    public Class<? extends StateContext> getDefaultPageClass() {
        return ScopedFragmentActivity.class;
    }

    @Override
    public void registerPages() {
        // The base pages are registered first, and the two named pages follow.
        super.registerPages();
        registerPage("ERROR_MOBILE_NETWORK_PAGE", MobileNetworkErrorPage::new);
        registerPage("IMSI_PROGRESS_PAGE", WaitPageFragment::new);
    }

    @Override
    public PresenterFactory createLicenseStep() {
        return LicenseActivationFragment2::new;
    }
}
