/*
 * GPS security check item, passing the check type, icon, texts, image and six tips to the base
 * item.
 */
package unnamed;

public class GpsFeatureSettings extends SettingsItem {

    public GpsFeatureSettings() {
        super(SecurityCheckType.GPS,
                SecurityCheckIcons.GPS,
                SecurityCheckTexts.GPS_TITLE,
                SecurityCheckTexts.GPS_DESCRIPTION,
                SecurityCheckTexts.GPS_RISK_TITLE,
                SecurityCheckTexts.GPS_RISK_DESCRIPTION,
                SecurityCheckTexts.GPS_ACTION,
                SecurityCheckImages.GPS,
                SecurityCheckTexts.GPS_TIP_1,
                SecurityCheckTexts.GPS_TIP_2,
                SecurityCheckTexts.GPS_TIP_3,
                SecurityCheckTexts.GPS_TIP_4,
                SecurityCheckTexts.GPS_TIP_5,
                SecurityCheckTexts.GPS_TIP_6
        );
    }

    @Override
    public void clear() {
        // clear does not reset any local state; it opens the device location settings screen.
        SettingsIntents.openLocationSettings();
    }
}
