/*
 * Startup wizard that registers a select-email step after the base steps and supplies
 * FactoryFragment as the activation step.
 */
package unnamed;

public class SelectEmailStepScreen extends StartupWizardSteps {

    @Override
    public void registerSteps() {
        super.registerSteps();

        addStep("ID_SELECT_EMAIL_STEP", StartupEmailPage::new);
    }

    @Override
    public FragmentProvider2 createActivationStep() {
        return FactoryFragment::new;
    }
}
