package unnamed;

/**
 * Payment protection step reached with result 4 of the finish step (edit or empty list click):
 * opens the page for managing the protected apps, then returns to the finish step.
 */
public class RetryStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("MANAGE_APPS");
    }
}
