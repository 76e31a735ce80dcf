/*
 * Wizard step for usage access: on show it sets its permission key, and it counts as required only
 * while the protection feature is available but not yet active.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 4 - Grant usage access permission")
public class UsageAccessPermissionStep extends AnalyticsStep {
    @Override
    public void onShow() {
        super.onShow();
        setPermissionKey("PK_BP_PERMISSION_USAGE_ACCESS");
    }

    @Override
    public boolean isRequired() {
        ProtectionStatusProvider protectionStatusProvider = getComponent(ProtectionStatusProvider.class);
        return protectionStatusProvider.isFeatureAvailable() && !protectionStatusProvider.isFeatureActive();
    }
}
