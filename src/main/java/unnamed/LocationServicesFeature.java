/*
 * Security-check item for location services. Its constructor passes SettingsItem the check type,
 * two sources and the title, description, icon, action, state and notification resources. clear
 * opens the location settings through SettingsIntents.
 */
package unnamed;

public class LocationServicesFeature extends SettingsItem {

	public LocationServicesFeature() {
		super(
				SecurityCheckType.LOCATION_SERVICES,
				DeviceRootedSource.locationServices,

				ResourceIds6.locationServicesTitle,
				ResourceIds6.locationServicesDescription,
				ResourceIds6.locationServicesDetail,

				ResourceIds6.locationServicesIcon,
				ResourceIds6.locationServicesActionLabel,

				ProtectionSource.locationServices,

				ResourceIds6.locationServicesEnabledTitle,
				ResourceIds6.locationServicesEnabledDescription,
				ResourceIds6.locationServicesDisabledTitle,
				ResourceIds6.locationServicesDisabledDescription,
				ResourceIds6.locationServicesNotificationTitle,
				ResourceIds6.locationServicesNotificationText
		);
	}

	@Override
	public void clear() {
		SettingsIntents.openLocationSettings();
	}
}
