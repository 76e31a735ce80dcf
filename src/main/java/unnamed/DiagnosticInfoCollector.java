/*
 * Builds a diagnostic report by writing rows into a DetailListBuilder: contribute fills a settings
 * section, then a device-info section, from stored settings, a feature-flag store, device info,
 * uptime, language and root detection. Several rows are added only when a stored value exists or a
 * condition holds. The license row depends on provideScreen, which hands this object and a
 * requested class to RxFlowHelper, and on blocking until the resulting Single emits.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.common.entities.LoginIdentityType;

import javax.inject.Inject;

public class DiagnosticInfoCollector extends AssociationAttributeContributor implements ScreenProvider {

    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final AppSettings2 preferences;
    @NonNull
    public final DeviceInfo deviceInfo;
    @NonNull
    public final SystemTimeSource uptimeProvider;
    @NonNull
    public final LanguageProvider languageProvider;
    @NonNull
    public final RootDetector rootDetector;

    @Inject
    public DiagnosticInfoCollector(
        @NonNull SettingsRepository settings,
        @NonNull AppSettings2 preferences,
        @NonNull DeviceInfo deviceInfo,
        @NonNull SystemTimeSource uptimeProvider,
        @NonNull LanguageProvider languageProvider,
        @NonNull RootDetector rootDetector
    ) {
        this.settings = settings;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.uptimeProvider = uptimeProvider;
        this.languageProvider = languageProvider;
        this.rootDetector = rootDetector;
    }

    @Override
    public void contribute(DetailListBuilder report) {
        // Each builder call returns a builder, so the rows chain. The title set here comes before
        // the settings rows, and a second setTitle call later comes before the device rows, so
        // call order decides the section each row follows.
        report.setTitle("SETTINGS")
            .addBooleanSetting("Permanent Icon", SettingKeys2.PERMANENT_ICON_ENABLED)
            .addBooleanSetting("Special Offer Enabled", ConfigurationKey.SPECIAL_OFFER_ENABLED)
            .addString("Application language", languageProvider.getLanguage());

        // The identity row is written only when a value is stored, so getValue3 is never read for
        // an absent key.
        if (settings.hasValue(SettingKeys2.ESET_LOGIN_IDENTITY_TYPE)) {
            final LoginIdentityType type = settings.getValue3(SettingKeys2.ESET_LOGIN_IDENTITY_TYPE);
            report.addString("Acme identity type", identityTypeName(type));
        }

        report.setTitle("DEVICE_INFO")
            .addString("Install Time", LabelFormatter.formatTimeToNow(settings.getValue3(SettingKeys2.INSTALL_DATE)));

        // A stored value of zero or below counts as no recorded visit and adds no row. For
        // example, 0 is skipped, while any positive value is formatted relative to now.
        long lastVisit = settings.getValue3(SettingKeys2.APPLICATION_LAST_VISIT_TIME);
        if (lastVisit > 0) {
            report.addString("Last Visit Time", LabelFormatter.formatTimeToNow(lastVisit));
        }

        report.addBoolean("isRooted", isDeviceRooted())
            .addString("CPU_ABI", deviceInfo.getAbiPair())
            .addBoolean("Play Services", FeatureGate.isGooglePlayAvailable())
            .addString("Device running time", LabelFormatter.formatDurationBucket(uptimeProvider.elapsedRealtimeMillis()));

        int notificationNumber = 0;
        report.addString("Application notifications", LabelFormatter.getItemCountLabel(notificationNumber));

        // The failure counter appears only once it has been stored, and String.valueOf renders the
        // stored number as text.
        if (settings.hasValue(SettingKeys2.UPDATE_MODULES_FAILED_COUNTER)) {
            report.addString("Update modules failed counter", String.valueOf(settings.getValue3(SettingKeys2.UPDATE_MODULES_FAILED_COUNTER)));
        }

        // This check waits on the calling thread for the license Single, so contribute itself
        // blocks until it emits.
        if (isVirtualLicenseActive()) {
            report.addBoolean("Virtual License active", true);
        }

        // Both SMS Tool rows depend on the featureOFlag preference; when it is false, neither row
        // appears.
        if (preferences.get(AppSettings2.featureOFlag)) {
            report.addBoolean("SMS Tool installed", isSmsToolInstalled());
            report.addBoolean("SMS Tool activated", isSmsToolActivated());
        }
    }

    /**
     * Maps each of the four listed identity types to its constant name, and any other enum value
     * to "UNKNOWN".
     */
    public final String identityTypeName(final LoginIdentityType loginIdentityType) {
        final String name;
        switch (loginIdentityType) {
            case EMAIL:
                name = "EMAIL";
                break;
            case GOOGLE:
                name = "GOOGLE";
                break;
            case APPLE:
                name = "APPLE";
                break;
            case QR_CODE:
                name = "QR_CODE";
                break;
            default:
                name = "UNKNOWN";
                break;
        }
        return name;

    }

    /**
     * Fetches LicenseInfo4 through provideScreen and blockingGet, then reads the license's virtual
     * flag. An error emitted by the Single is rethrown here.
     */
    public final boolean isVirtualLicenseActive() {
        // Calls get() on the async result directly and casts it to LicenseInfo4.
        return ((LicenseInfo4) provideScreen(LicenseInfo4.class).blockingGet()).getLicense().isVirtual();
    }

    public final boolean isDeviceRooted() {
        return rootDetector.isDeviceRooted2();
    }

    /**
     * Reads the stored flag directly, with no hasValue guard such as contribute uses for other
     * keys.
     */
    public final boolean isSmsToolActivated() {
        return settings.getValue3(SettingKeys2.SMS_TOOL_APP_ACTIVATED);
    }

    public final boolean isSmsToolInstalled() {
        return settings.getValue3(SettingKeys2.SMS_TOOL_APP_INSTALLED);
    }

    @Override
    public Single provideScreen(Class cls) {
        return RxFlowHelper.createSingle(this, cls);
    }
}
