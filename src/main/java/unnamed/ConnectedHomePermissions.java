/*
 * Holds the fixed permission descriptors for the connected-home feature, each bound to string
 * resources for its prompt, missing notice or description.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class ConnectedHomePermissions {
    public static final BackupRestorePermission connectedHomePermission = new BackupRestorePermission("connected_home", R.string.connected_home_permission_request, R.string.connected_home_permission_missing);
    public static final BackupRestorePermission backgroundLocationPermission = new BackupRestorePermission(R.string.connected_home_permission_description_collect_background_location);
    public static final Permission fineLocationPermission = new Permission(R.string.permission_find_location, R.string.connected_home_permission_description_access_location).addTagIfSdkAtLeast("android.permission.ACCESS_FINE_LOCATION", 27);
    /**
     * The same descriptor is tagged with the background location permission from SDK 29 and passed
     * 27 to hideIfSdkAtLeast. Fine location above is tagged from SDK 27.
     */
    public static final Permission backgroundLocationAccessPermission = new Permission(R.string.permission_allow_background_location, R.string.connected_home_permission_description_access_background_location, R.string.permission_allow_background_location_sharing_description, new String[0]).addTagIfSdkAtLeast("android.permission.ACCESS_BACKGROUND_LOCATION", 29).hideIfSdkAtLeast(27);
}
