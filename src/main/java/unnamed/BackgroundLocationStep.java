/*
 * Wizard step that applies while the device is unprotected or the background location permission
 * groups are not all granted; once shown, it navigates to the background location page.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

@AnalyticsName("Step 4 - Grant background location permission")
public class BackgroundLocationStep extends AnalyticsStep {

    public final boolean isBackgroundLocationGranted() {
        List<Permission> permissions = PermissionFeatureRegistry.getInstance()
                .getPermission(WizardSettingsSection.ANTITHEFT_DEVICE_BACKGROUND_LOCATION)
                .getPermissions();

        return getDependency(PermissionChecker.class).areAllGroupsGranted(permissions);
    }

    public final boolean shouldGrantBackgroundLocation() {
        // True if either check fails; when protection is off, || short-circuits and the permission
        // lookup is skipped.
        return !getService(ProtectionStatusProvider2.class).isProtected() ||
                !isBackgroundLocationGranted();

    }

    @Override
    public boolean isApplicable() {
        return shouldGrantBackgroundLocation();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("antitheft_background_location_page");
    }

}
