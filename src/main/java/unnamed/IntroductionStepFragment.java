/*
 * Introduction step of a multi-step flow, applicable only while the security status is below
 * ACTIVE. When shown it navigates to the introduction page, and a request code of -1 makes the
 * launch controller apply status before the default handling.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 1 - Introduction page")
public class IntroductionStepFragment extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        // Comparing against Boolean.TRUE means that any result other than true, including null,
        // leaves this step applicable.
        return !Boolean.TRUE.equals(
                getComponent(SecurityStatusRepository.class).computeStatus().isAtLeast(AvailabilityState.ACTIVE)
        );
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("PK_BP_INTRODUCTION");
    }

    @Override
    public void handle(int requestCode, @Nullable Object data) {
        if (requestCode == -1) {
            getComponent(AppLaunchController.class).applyStatus();
        }
        super.handle(requestCode, data);
    }
}
