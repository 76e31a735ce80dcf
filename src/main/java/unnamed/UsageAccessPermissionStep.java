/*
 * A step that applies only while ProtectionStatusProvider reports the feature as available but
 * inactive; once shown, it navigates with the usage-access permission key.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 4 - Grant usage access permission")
public class UsageAccessPermissionStep extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("PK_BP_PERMISSION_USAGE_ACCESS");
    }

    @Override
    public boolean isApplicable() {
        ProtectionStatusProvider protectionStatusProvider = getComponent(ProtectionStatusProvider.class);
        return protectionStatusProvider.isFeatureAvailable() && !protectionStatusProvider.isFeatureActive();
    }
}
