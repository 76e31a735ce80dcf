/*
 * A step that applies only while usage-stats access is still missing, and that navigates to the
 * page granting it once shown.
 */
package unnamed;

public class UsageStatsPermissionState extends AnalyticsStep {
    public final boolean isUsageStatsGranted() {
        PermissionHolder usagePermissionFragment = (UsageStatsPermissionFragment) findComponent(UsageStatsPermissionFragment.class);

        // Usage stats count as granted when no fragment is found or the permission isn't needed,
        // so the step is skipped.
        return usagePermissionFragment == null || !usagePermissionFragment.isPermissionNeeded() || usagePermissionFragment.isPermissionGranted();
    }

    @Override
    public boolean isApplicable() {
        return !isUsageStatsGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("app_lock_grant_usage_stats_permission");
    }
}
