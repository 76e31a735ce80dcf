/*
 * Wizard step shown only while some optional anti-theft permission group is still ungranted,
 * checked against the registry's list of all optional anti-theft permissions via the
 * PermissionChecker component. When its page appears, it navigates to the screen for granting
 * them.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

@AnalyticsName("Step 3 - Grant optional runtime permissions")
public class AntitheftOptionalPermissionsStep extends AnalyticsStep {
    public final boolean areOptionalPermissionsGranted() {
        List<Permission> permissions = PermissionFeatureRegistry.getInstance().getPermission(WizardSettingsSection.ANTITHEFT_ALL_OPTIONAL).getPermissions();
        PermissionChecker permissionChecker = getComponent(PermissionChecker.class);
        return permissionChecker.areAllGroupsGranted(permissions);
    }

    @Override
    public boolean isApplicable() {
        return !areOptionalPermissionsGranted();
    }

    @Override
    public void onPageShown() {
        // The base page-shown handling runs before navigation leaves this page.
        super.onPageShown();
        navigate("antitheft_grant_optional_runtime_permissions");
    }
}
