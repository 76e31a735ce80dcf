/*
 * After the base step's page-shown handling, navigates to the submit-progress page key.
 */
package unnamed;

public class SampleSubmitProgressPage extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("submit_sample_progress_page");
    }
}
