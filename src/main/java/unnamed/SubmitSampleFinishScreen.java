/*
 * Runs the inherited page-shown handling first, then navigates to the finish page.
 */
package unnamed;

public class SubmitSampleFinishScreen extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("submit_sample_finish_page");
    }
}
