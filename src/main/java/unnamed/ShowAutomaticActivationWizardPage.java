package unnamed;

/**
 * Base AnalyticsStep handling runs first, then the activation wizard event is logged on every
 * show.
 */
public class ShowAutomaticActivationWizardPage extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("ID_SHOW_AUTOMATIC_ACTIVATION_WIZARD");
    }
}
