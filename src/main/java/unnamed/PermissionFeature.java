/*
 * isSupported is true when the UsageStatsPermissionFragment resolved from the parent can handle
 * its intent and is not yet ready.
 */
package unnamed;

import androidx.annotation.RequiresApi;

public class PermissionFeature extends BaseComponentActivity {
    @RequiresApi(21)
    public boolean isSupported() {
        return resolveParentComponent(UsageStatsPermissionFragment.class).canHandleIntent()
                && !resolveParentComponent(UsageStatsPermissionFragment.class).isReady();
    }
}
