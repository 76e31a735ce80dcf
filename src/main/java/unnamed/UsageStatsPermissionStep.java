/*
 * Onboarding step that routes to the usage-stats permission screen when shown. It counts as
 * applicable only when that permission fragment is found, granted and not denied.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 6 - Grant usage statistics permission")
public class UsageStatsPermissionStep extends AnalyticsStep
{
	public final boolean isUsageStatsMissing()
	{
		PermissionFragmentBase usageStatsPermissionFragment = lookupComponent(UsageStatsPermissionFragment.class);
		// A fragment that cannot be found counts as missing permission.
		return usageStatsPermissionFragment == null || !usageStatsPermissionFragment.isGranted() || usageStatsPermissionFragment.isDenied();
	}

	@Override
	public boolean isApplicable()
	{
		return !isUsageStatsMissing();
	}

	@Override
	public void onPageShown()
	{
		super.onPageShown();

		navigate("antitheft_grant_usage_stats_permission");
	}
}
