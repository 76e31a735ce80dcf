/*
 * Setup step that is offered only while the ApkScanTask component's device-admin setting is not
 * true, and that navigates to the grant screen when its page appears.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 8 - Grant device admin permission")
public class GrantDeviceAdminStep extends AnalyticsStep {

    public final boolean isDeviceAdminGranted() {
        // A null or non-Boolean setting value counts as not granted.
        return Boolean.TRUE.equals(
                getComponent(ApkScanTask.class).getSetting(SettingKeys2.DEVICE_ADMIN_GRANTED).getValue());
    }

    @Override
    public boolean isApplicable() {
        return !isDeviceAdminGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("antitheft_grant_device_admin_permission");
    }
}
