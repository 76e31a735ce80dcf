package unnamed;

import androidx.annotation.RequiresApi;

public class PermissionFeature extends BaseComponentActivity {
    @RequiresApi(21)
    public boolean isSupported() {
        return resolveParentComponent(UsageStatsPermissionFragment.class).isApplicable()
                && !resolveParentComponent(UsageStatsPermissionFragment.class).isGranted();
    }
}
