/*
 * A wizard step that navigates to the overlay permission screen. It is offered only while the
 * DeprecatedPageContract module reports that overlay is required and not yet granted.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 5 - Grant overlay permission")
public class OverlayPermissionStep2 extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("antitheft_grant_overlay_permission");
    }

    public final boolean isOverlayRequirementMet() {
        OverlayPermissionState mdmPageContract = getModule(DeprecatedPageContract.class);
        // A missing module counts as met, so the step is skipped when the module is absent.
        return mdmPageContract == null
                || !mdmPageContract.isOverlayRequired()
                || mdmPageContract.hasOverlayPermission();
    }

    @Override
    public boolean isApplicable() {
        // Applies when the overlay is required but not yet granted.
        return !isOverlayRequirementMet();
    }
}
