package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Startup wizard whose ready state and result handling all delegate to DeviceAdminHelper2.
 */
public class StartupWizardFlow2 extends BaseWizardActivity implements AntitheftPage {
    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return HelperFactory.class;
    }

    @Override
    public void setupWizard() {
        registerPage("ID_STARTUP_WIZARD_LICENSE_STEP", StartupWizardLicensePage::new);
        registerPage("ID_STARTUP_WIZARD_LICENSE_KEY_STEP", LicenseKeyPage2::new);
        registerPage("ID_TRIAL_ACTIVATION_STEP", RegistrationFlowFragment::new);
        registerPage("ID_ACTIVATION_STEP", StartupWizardFinishedPage::new);
    }

    @Override
    public void onWizardResult(int i, Object obj) {
        // Results are passed straight on to the helper.
        sendResult(i, obj);
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }
}
