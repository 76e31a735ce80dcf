/*
 * Supplies device identity, country and statistics settings for activation requests. getDeviceId
 * picks the identifier by platform version and falls back when the first source is blank, and
 * createStatusSource writes that single value into both device-info ids.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

public class DeviceIdNotificationFeature extends LicenseActivationHandler {
    @Override
    public AppComponents.Builder createStatusSource() {
        String stateInfoAndroidId = getDeviceId();
        AppComponents.Builder featureInfoBuilder = getFeature(NotificationChannelInfo.class).createBuilder();
        featureInfoBuilder.getDeviceInfo()
                .setPrimaryId(stateInfoAndroidId)
                .setSecondaryId(stateInfoAndroidId);
        return featureInfoBuilder;
    }

    @Override
    public SearchQueryBuilder createDeviceInfo() {
        String country = getService(CountryCodeProvider.class).getCountryCode();
        return new SearchQueryBuilder().withCountry(country);
    }

    @Override
    public boolean isStatisticsEnabled() {
        // Statistics stay on whenever the parent enables them, and otherwise whenever no premium
        // licence is active.
        return super.isStatisticsEnabled() || !getFeature(LicenseInfo4.class).isPremiumActive();
    }

    @NonNull
    public final String getDeviceId() {
        String deviceId;
        // On Android Q and newer the remote client's id, if not blank, is decrypted with a key
        // read from settings and then encoded; a blank id leaves a fixed default string to be
        // encoded instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String sIMI = getService(RemoteRequestClient.class).getDeviceId();

            String encryptedDeviceId = "000000000000000";
            if (!StringUtils.isBlank(sIMI)) {
                String nSetting = getFeature(ComponentHolder3.class).resolve(SettingsKeys.stringSetting8);
                encryptedDeviceId = DesCrypto.decrypt(nSetting, sIMI);
            }

            deviceId = SimInfoProvider.encodeSubscriberId(encryptedDeviceId);
        } else {
            // Older versions prefer the id taken from the remote config feature flags and use the
            // encoded IMSI from SimInfoProvider only when that id is blank.
            String androidId = AndroidIdHelper.extract(RemoteConfig.getInstance().featureFlags);

            if (StringUtils.isBlank(androidId)) {
                SimInfoProvider simInfoProvider = getService(SimInfoProvider.class);
                deviceId = simInfoProvider.getEncodedImsi();
            } else {
                deviceId = androidId;
            }
        }
        return deviceId;
    }
}
