package unnamed;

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
        dispatchResult(i, obj);
    }

    @Override
    public boolean isReady() {
        return DeviceAdminHelper2.isReady(this);
    }

    @Override
    public void setState(int i) {
        DeviceAdminHelper2.setState(this, i);
    }

    @Override
    public void resetState() {
        DeviceAdminHelper2.resetState(this);
    }

    @Override
    public void dispatchResult(int i, Object obj) {
        DeviceAdminHelper2.dispatchResult(this, i, obj);
    }

    @Override
    public boolean hasState() {
        return DeviceAdminHelper2.hasState(this);
    }
}
