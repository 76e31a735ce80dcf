/*
 * Static permission definitions: a BackupRestorePermission for banking protection and a
 * background-location Permission built with its texts, tags, optional flag and analytics event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import com.quanorix.ems2.megafon.R;

public class PermissionDefinitions {
    public static final BackupRestorePermission BANKING_PROTECTION = new BackupRestorePermission(
            "banking_protection",
            R.string.banking_protection_permission_description_collect_background_location,
            R.string.common_empty_string
    );

    /**
     * The InlinedApi suppression covers ACCESS_BACKGROUND_LOCATION, a constant introduced in Q;
     * both tag strings are added with Q as their threshold, starting from an empty array.
     */
    @SuppressLint("InlinedApi")
    public static final Permission BACKGROUND_LOCATION = new Permission(
            R.string.permission_allow_background_location,
            R.string.banking_protection_permission_description_access_background_location,
            R.string.permission_allow_background_location_sharing_description,
            new String[0])
            .addTagIfSdkAtLeast(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    Build.VERSION_CODES.Q
            )
            .addTagIfSdkAtLeast(
                    "android.permission.ACCESS_BACKGROUND_LOCATION",
                    Build.VERSION_CODES.Q
            )
            .setOptional()
            .setEvent(AnalyticsEvent.BACKGROUND_LOCATION_PERMISSION_REQUEST)
            .build();
}
