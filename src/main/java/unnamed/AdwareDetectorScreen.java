/*
 * When shown, logs navigation under the statistics key, then moves the adware detector module to
 * its apps screen.
 */
package unnamed;

public class AdwareDetectorScreen extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("adware_detector_statistics");
        getModule(AdwareDetectorFragment.class).updateStatus(AdwareDetectorTab.APPS_SCREEN);
    }
}
