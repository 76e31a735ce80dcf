/*
 * After the base page-shown handling, navigates to the subscription wizard step.
 */
package unnamed;

public class SubscriptionWizardStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_STARTUP_WIZARD_SUBSCRIPTION_STEP");
    }
}
