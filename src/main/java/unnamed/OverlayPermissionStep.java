package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 3 - Grant overlay permission")
public class OverlayPermissionStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("PK_BP_PERMISSION_OVERLAY");
    }

    @Override
    public boolean isApplicable() {
        // Required only where the overlay settings screen can be opened and the permission is
        // missing, the same test the status repository uses for its overlay issue.
        OverlayPermissionChecker overlayPermissionChecker = getService(SecurityStatusRepository.class).networkStatus;
        return overlayPermissionChecker.canResolveOverlayIntent() && !overlayPermissionChecker.hasOverlayPermission();
    }
}
