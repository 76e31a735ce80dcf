package unnamed;

/**
 * Registers the activation wizard pages under string ids; subclasses supply the license step.
 */
public abstract class ActivationWizardBase extends BaseWizardActivity implements WizardHost {

    public abstract PresenterFactory createLicenseStep();

    @Override
    public void setupWizard() {
        registerPage("ID_SHOW_AUTOMATIC_ACTIVATION_WIZARD", AutomaticActivationWizardPage::new);

        registerPage("ID_STARTUP_WIZARD_LICENSE_STEP", createLicenseStep());

        registerPage("ID_STARTUP_WIZARD_LICENSE_KEY_STEP", LicenseKeyStepPage::new);

        registerPage("ID_TRIAL_ACTIVATION_STEP", TrialActivationStepPage::new);

        registerPage("ID_ACTIVATION_STEP", ActivationStepPage::new);
    }

    @Override
    public void onWizardResult(int id, Object args) {
        showPage(id, args);
    }

    @Override
    public int getContainerId() {
        return com.quanorix.ems2.megafon.R.id.activation_page_wizard;
    }

    @Override
    public Class<? extends StateContext> getViewModelClass() {
        return ActivationWizardContext.class;
    }
}
