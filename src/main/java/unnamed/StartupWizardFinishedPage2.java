package unnamed;

/**
 * Last state of the startup wizard: shows the wizard's finished page.
 */
public class StartupWizardFinishedPage2 extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_STARTUP_WIZARD_FINISHED_PAGE");
    }
}
