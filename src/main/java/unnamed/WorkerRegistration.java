/*
 * Supplies ListScreen as the host screen class and the StartupWizardFlow2 constructor as the
 * factory for the activation step.
 */
package unnamed;

public class WorkerRegistration extends StartupWizardSteps {

    @Override
    public Class<? extends BaseFragmentHost> getWorkerClass() {
        return ListScreen.class;
    }

    @Override
    public PresenterFactory createActivationStep() {
        return StartupWizardFlow2::new;
    }

}
