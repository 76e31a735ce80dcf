/*
 * Wizard step that reports the enable-first-scan event on entry, after the base class's own entry
 * handling.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 7 - Enable first scan")
public class EnableFirstScanStep2 extends AnalyticsStep {

    @Override
    public void onStepEnter() {
        super.onStepEnter();

        trackEvent("ID_STARTUP_WIZARD_ENABLE_FIRST_SCAN_STEP");
    }
}
