/*
 * Declares an analytics-tracked step that decides through isApplicable whether all-files access
 * still needs requesting, and on display routes to its screen.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 6 - Grant Manage Storage permission")
public class GrantManageStorageStep extends AnalyticsStep {
    @Override
    public boolean isApplicable() {
        // Applies only when the permission is supported and not yet granted.
        AllFilesAccessPermission allFilesAccessPerm =
                getPermission(AllFilesAccessPermission.class);
        // The check short-circuits, so isGranted is not queried when the permission is
        // unsupported.
        return allFilesAccessPerm.isSupported()
                && !allFilesAccessPerm.isGranted();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();

        navigate("ID_GRANT_MANAGE_STORAGE");
    }
}
