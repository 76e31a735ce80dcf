/*
 * An analytics step that applies only while a usage-stats permission fragment exists, is active
 * and is not completed; when shown, it navigates to the permission-grant page and sets the
 * detector's status to the permission screen.
 */
package unnamed;

public class AdwareDetectorItem extends AnalyticsStep {
    @Override // unnamed.AnalyticsStep
    public boolean isApplicable() {
        return !isPermissionMissing();
    }

    @Override // unnamed.AnalyticsStep
    public void onPageShown() {
        super.onPageShown();
        navigate("adware_detector_grant_usage_stats_permission");
        getComponent(AdwareDetectorFragment.class).updateStatus(AdwareDetectorState.PERMISSION_SCREEN);
    }

    public final boolean isPermissionMissing() {
        UsageStatsPermissionFragment usageStatsPermissionFragment = (UsageStatsPermissionFragment) getComponent(UsageStatsPermissionFragment.class);
        // True if the fragment is absent, inactive or already completed, which makes isApplicable
        // skip this step.
        return usageStatsPermissionFragment == null || !usageStatsPermissionFragment.isActive() || usageStatsPermissionFragment.isCompleted();
    }
}
