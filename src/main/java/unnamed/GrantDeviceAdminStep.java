/*
 * Onboarding step that is shown only while the DEVICE_ADMIN_GRANTED setting is not true, and that
 * sets its analytics screen name during preparation.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 8 - Grant device admin permission")
public class GrantDeviceAdminStep extends AnalyticsStep {

    public final boolean isDeviceAdminGranted() {
        return Boolean.TRUE.equals(
                getComponent(ApkScanTask.class).getSetting(SettingKeys2.DEVICE_ADMIN_GRANTED).getValue());
    }

    @Override
    public boolean isNeeded() {
        // A null or non-Boolean setting value counts as not granted, so the step is needed.
        return !isDeviceAdminGranted();
    }

    @Override
    public void prepare() {
        // The base preparation runs before the screen name is set.
        super.prepare();

        setScreenName("antitheft_grant_device_admin_permission");
    }
}
