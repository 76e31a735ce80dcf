/*
 * Analytics step that reports its screen name after the base content is created.
 */
package unnamed;

public class SampleSubmitProgressPage extends AnalyticsStep {

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        setScreenName("submit_sample_progress_page");
    }
}
