/*
 * Onboarding step that applies only while the computed security status is below ACTIVE; when
 * shown, it navigates to the safe launcher info page.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 5 - Safe launcher")
public class SafeLauncherStep extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        return !getModule(SecurityStatusRepository.class).computeStatus().isAtLeast(AvailabilityState.ACTIVE);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("PK_BP_SAFE_LAUNCHER_INFO");
    }
}
