package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 7 - Enable first scan")
public class EnableFirstScanStep2 extends AnalyticsStep {

    @Override
    public void onPageShown() {
        super.onPageShown();

        // Tracked after super.onPageShown(), so the base step's entry handling runs first.
        navigate("ID_STARTUP_WIZARD_ENABLE_FIRST_SCAN_STEP");
    }
}
