/*
 * Page hook that, after the base handling, navigates to the activation step.
 */
package unnamed;

public class ActivationStepState extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_ACTIVATION_STEP");
    }

}
