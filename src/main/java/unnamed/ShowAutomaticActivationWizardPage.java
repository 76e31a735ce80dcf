package unnamed;

/**
 * Base AnalyticsScreen handling runs first, then the activation wizard event is logged on every
 * show.
 */
public class ShowAutomaticActivationWizardPage extends AnalyticsScreen {
    @Override
    public void onShow() {
        super.onShow();
        logEvent("ID_SHOW_AUTOMATIC_ACTIVATION_WIZARD");
    }
}
