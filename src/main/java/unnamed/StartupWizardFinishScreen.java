/*
 * Last startup wizard page; showing it runs the base handling, then navigates onward.
 */
package unnamed;

public class StartupWizardFinishScreen extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_STARTUP_WIZARD_ACTIVATION_FINISHED");
    }

}
