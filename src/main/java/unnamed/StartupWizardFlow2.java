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
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setState(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void resetState() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void dispatchResult(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public boolean hasState() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
