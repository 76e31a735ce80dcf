/*
 * When shown, this page navigates to the adware detector introduction and sets the enclosing
 * AdwareDetectorFragment to its intro screen.
 */
package unnamed;

public class AdwareDetectorIntroFragment2 extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("adware_detector_introduction");

        AdwareDetectorFragment mainFragment = findComponent(AdwareDetectorFragment.class);
        mainFragment.updateStatus(AdwareDetectorScreen.INTRO_SCREEN);
    }
}
