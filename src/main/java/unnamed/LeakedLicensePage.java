package unnamed;

/**
 * Page for the leaked license screen.
 */
public class LeakedLicensePage extends AnalyticsStep {

    @Override
    public void onPrepareContent() {
        super.onPrepareContent();

        // Navigation comes after the base preparation, so that preparation has already run.
        navigate("ID_LEAKED_LICENSE_PAGE");
    }
}
