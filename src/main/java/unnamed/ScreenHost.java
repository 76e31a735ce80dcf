/*
 * The startup wizard steps used here, with the activation step built through FactoryProvider's
 * constructor.
 */
package unnamed;

public class ScreenHost extends StartupWizardSteps {
   @Override
   public PresenterFactory createActivationStep() {
      // The constructor reference is the factory, so a new FactoryProvider is made on each call.
      return FactoryProvider::new;
   }
}
