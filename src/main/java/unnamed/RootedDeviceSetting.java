/*
 * Defines the settings entry for the rooted-device security check by passing fixed values to the
 * superclass: the check type, source, title and description resources, detail texts, a zero value,
 * a protection source and six hint resources.
 */
package unnamed;

public class RootedDeviceSetting extends SettingsItem {
    public RootedDeviceSetting() {
        // All arguments are constants, so every instance is configured identically.
        super(
                SecurityCheckType.DEVICE_IS_ROOTED,
                DeviceRootedSource.DEVICE_ROOTED,
                ResourceIds6.ROOTED_DEVICE_TITLE,
                ResourceIds6.ROOTED_DEVICE_DESCRIPTION,
                ResourceIds6.ROOTED_DEVICE_DETAIL_TITLE,
                ResourceIds6.ROOTED_DEVICE_DETAIL_DESCRIPTION,
                0,
                ProtectionSource.ROOT_DETECTION,
                ResourceIds6.ROOTED_DEVICE_HINT_1,
                ResourceIds6.ROOTED_DEVICE_HINT_2,
                ResourceIds6.ROOTED_DEVICE_HINT_3,
                ResourceIds6.ROOTED_DEVICE_HINT_4,
                ResourceIds6.ROOTED_DEVICE_HINT_5,
                ResourceIds6.ROOTED_DEVICE_HINT_6
        );
    }
}
