package unnamed;

/**
 * Page for the leaked license screen.
 */
public class LeakedLicensePage extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();

        // Navigation comes after the base preparation, so that preparation has already run.
        navigate("ID_LEAKED_LICENSE_PAGE");
    }
}
