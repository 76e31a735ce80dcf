/*
 * Analytics step that, after the base start logic, navigates to "submit_sample_finish_page".
 */
package unnamed;

public class SubmitSampleFinishScreen extends AnalyticsStep {
    @Override
    public void onStart() {
        super.onStart();
        navigate("submit_sample_finish_page");
    }
}
