/*
 * Wizard step that applies only while some mandatory antitheft runtime permission group is still
 * ungranted, and navigates to the grant screen once shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

@AnalyticsName("Step 3 - Grant mandatory runtime permissions")
public class MandatoryPermissionsStep extends AnalyticsStep {

    public final boolean hasMandatoryPermissions() {
        // Every group in the all-mandatory wizard section must be granted for this to return true.
        List<Permission> permissions = PermissionFeatureRegistry.getInstance().getPermission(WizardSettingsSection.ANTITHEFT_ALL_MANDATORY).getPermissions();
        return getModule(PermissionChecker.class).areAllGroupsGranted(permissions);
    }

    @Override
    public boolean isApplicable() {
        return !hasMandatoryPermissions();
    }

    @Override
    public void onPageShown() {
        // Base page-shown handling runs before navigation.
        super.onPageShown();
        navigate("antitheft_grant_mandatory_runtime_permissions");
    }
}
