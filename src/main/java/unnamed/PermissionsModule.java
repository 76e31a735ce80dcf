/*
 * Declares the security-audit feature: it binds its two pages, the check group, a handler and a
 * settings factory, registers two settings classes, and provides one change listener. The check
 * group covers network, memory, roaming, debug and root state, plus unknown sources on API levels
 * below 26.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionsModule extends LegacyServiceHost {

	@Override
	public boolean initialize() {
		// The checks and settings are passed as lambdas, so nothing is built during initialize;
		// each time a lambda is invoked it builds a new object.
		declare(ConstantProvider.enabled)
				.bind(SecurityAuditPage.class, ApplicationAuditFragment.class)
				.withChecks(() -> getRequiredPermissions())
				.withHandler(UpgradeStateHandler.class)
				.withSettings(() -> createSettings());

		register(SecurityAuditSettings.class);
		register(DeviceAuditSettings.class);

		return true;
	}

	public static SecurityCheckGroup getRequiredPermissions() {
		List<SecurityCheckType> checks = new ArrayList<>();
		checks.add(SecurityCheckType.WIFI_CONNECTION);
		checks.add(SecurityCheckType.MEMORY);
		checks.add(SecurityCheckType.DATA_ROAMING);
		checks.add(SecurityCheckType.CELLULAR_ROAMING);
		checks.add(SecurityCheckType.DEBUG_MODE);
		checks.add(SecurityCheckType.DEVICE_IS_ROOTED);
		// unknown sources are only checked below API level 26
		if (!FileUtils2.isSdkAtLeast(26)) {
			checks.add(SecurityCheckType.UNKNOWN_SOURCES);
		}

		// On API level 25, for example, the array holds seven checks; from level 26 on it holds
		// six. The zero-length array argument only tells toArray the element type.
		return new WifiRoamingModule(PermissionGroup.SECURITY_AUDIT, checks.toArray(new SecurityCheckType[0]));
	}

	public static SettingsContract createSettings() {
		SettingsContract settingsContract = new AuditNotificationController(PermissionGroup.SECURITY_AUDIT);
		return settingsContract;
	}

	@Override
	public List<ChangeListener> getListeners() {
		// Arrays.asList returns a fixed-size list, so callers that try to add or remove listeners
		// get UnsupportedOperationException.
		List<ChangeListener> modules = Arrays.asList(
				new SecurityAuditSettings2()
		);
		return modules;
	}
}
