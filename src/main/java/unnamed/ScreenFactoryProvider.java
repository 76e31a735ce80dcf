/*
 * Wizard steps whose activation step builds an ImsiPageNavigator through its constructor
 * reference.
 */
package unnamed;

public class ScreenFactoryProvider extends StartupWizardSteps {
    @Override
    public PageFactory createActivationStep() {
        return ImsiPageNavigator::new;
    }
}
