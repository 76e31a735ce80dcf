/*
 * Wizard step that shows the notification-policy permission page only while that permission is
 * required and not yet granted.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 7 - Grant notification access permission")
public class GrantNotificationAccessStep extends AnalyticsStep {
    public final boolean isAccessGranted() {
        NotificationPolicyModule provider = getModule(NotificationPolicyModule.class);

        // A missing module counts as granted, so the step is skipped rather than shown.
        return provider == null || !provider.isPermissionRequired() || provider.isPermissionGranted();
    }

    @Override
    public boolean isApplicable() {
        return !isAccessGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("antitheft_grant_access_notification_policy_permission");
    }
}
