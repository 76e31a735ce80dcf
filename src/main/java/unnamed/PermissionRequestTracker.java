package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Report section on the app's runtime permissions: how often they were checked, how many were
 * lost, and which permission groups are still lost or were granted again.
 */
@Singleton
public class PermissionRequestTracker extends AssociationAttributeContributor {
    @NonNull
    public final PermissionMonitor permissionMonitor;

    @Inject
    public PermissionRequestTracker(@NonNull PermissionMonitor permissionMonitor) {
        this.permissionMonitor = permissionMonitor;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        builder.setTitle("PERMISSIONS")
                .addInt("Permission check count", permissionMonitor.getCheckCount())
                .addInt("Lost permission count", permissionMonitor.getLostCount())
                .addString("Lost permission groups", StringUtils.join(permissionMonitor.getLostPermissionGroups(), ";"))
                .addString("Regranted permission groups", StringUtils.join(permissionMonitor.getGrantedPermissionGroups(), ";"));
    }
}
