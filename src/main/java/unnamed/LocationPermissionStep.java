/*
 * Onboarding step that stays applicable only while the anti-theft device location permission group
 * is not fully granted, and opens the grant-location page whenever it is shown.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.util.List;

/**
 * Onboarding step for processing location permission.
 */

@AnalyticsName(value = "Step 3 - Grant mandatory runtime permissions")
public class LocationPermissionStep extends AnalyticsStep {
	public final boolean isLocationGranted() {
		// The result is the checker's areAllGroupsGranted answer over the items of the anti-theft
		// device location permission group, so it is fetched fresh on each call.
		List<Permission> locationPermission =
				PermissionRegistry.getInstance().getPermission(PermissionGroupId.ANTITHEFT_DEVICE_LOCATION).getItems();
		PermissionChecker permissionChecker =
				getComponent(PermissionChecker.class);

		return permissionChecker.areAllGroupsGranted(locationPermission);
	}

	@Override
	public boolean isApplicable() {
		// The step applies while location is not granted.
		return !isLocationGranted();
	}

	@Override
	public void onPageShown() {
		super.onPageShown();

		navigate("ID_GRANT_LOCATION_PERMISSIONS_PAGE");
	}
}
