/*
 * Holds static permission definitions for background location, pairing string resources with the
 * Android permissions they cover.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.quanorix.ems2.megafon.R;

public class BackgroundLocationPermissions
{
	public static final BackupRestorePermission COLLECT_BACKGROUND_LOCATION =
		new BackupRestorePermission(R.string.device_audit_wifi_permission_description_collect_background_location);

	/**
	 * Each tag is passed with Q as its minimum SDK level, matching the RequiresApi annotation on
	 * this field.
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public static final Permission BACKGROUND_LOCATION_GROUP =
		new Permission(
			R.string.permission_allow_background_location,
			R.string.device_audit_wifi_permission_description_access_background_location,
			R.string.permission_allow_background_location_sharing_description)
			.addTagIfSdkAtLeast(Manifest.permission.ACCESS_COARSE_LOCATION, Build.VERSION_CODES.Q)
			.addTagIfSdkAtLeast(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q)
			.build();
}
