/*
 * Reports the activation step identifier to analytics each time this step is shown.
 */
package unnamed;

public class ActivationStepState extends AnalyticsStep {

    @Override
    public void onShow() {
        super.onShow();
        this.reportStep("ID_ACTIVATION_STEP");
    }

}
