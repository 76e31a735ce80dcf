/*
 * Analytics-named step. Its isCompleted reports true only when all-files access is supported and
 * not granted, and onStart tags the step with its identifier.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 6 - Grant Manage Storage permission")
public class GrantManageStorageStep extends AnalyticsStep {
    @Override
    public boolean isCompleted() {
        AllFilesAccessPermission allFilesAccessPerm =
                getPermission(AllFilesAccessPermission.class);
        return allFilesAccessPerm.isSupported()
                && !allFilesAccessPerm.isGranted();
    }

    @Override
    public void onStart() {
        super.onStart();

        setIdentifier("ID_GRANT_MANAGE_STORAGE");
    }
}
