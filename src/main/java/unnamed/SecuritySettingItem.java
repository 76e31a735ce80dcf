/*
 * List item for one DiagnosticType2, held in settingType, that reads and changes its state through
 * the ApkScanTask settings component by sending a PreferenceKeys key with the setting type and
 * reading the returned value. Status, enabled and supported flags come from such requests, and
 * getStatusText and getSecurityLevel turn a FeatureState into a per-type label and a level.
 * openSettings opens a system screen for some types; for EXTERNAL_SD_CARD, onItemClick starts an
 * activity with request code 103 and onActivityResult forwards the outcome to the settings model.
 * The component accessors delegate to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.quanorix.ems2.megafon.R;
import com.quanorix.externalmedia.entity.ExternalMedia;

public class SecuritySettingItem
    extends BaseSettingItem<DiagnosticType2>
    implements ComponentHolder2 {

    public SecuritySettingItem(DiagnosticType2 identifier, int titleId, int descriptionId, int iconId,
                               int descriptionId2, int confirmationKeyId, int questionTextId) {
        super(
            identifier,
            titleId,
            descriptionId,
            iconId,
            0,
            descriptionId2,
            confirmationKeyId,
            questionTextId,
            0);
    }

    public final ApkScanTask getSettingsModel() {
        return getSettingsComponent(ApkScanTask.class);
    }

    @Override
    public ToggleStatus getStatus() {
        // The cast assumes the returned value is a ToggleStatus; a null value passes through as
        // null.
        return (ToggleStatus) getSettingsModel()
            .request(PreferenceKeys.checkerToFeatureState, settingType)
            .getValue();
    }

    @Override
    public String getSummary() {
        return getStatusText(getStatus());
    }

    @Override
    public String getSummary(ToggleStatus status) {
        return getStatusText(status);
    }

    @Override
    public boolean isEnabled() {
        // Boolean.TRUE.equals makes a null or non-Boolean value count as false; isSupported below
        // reads its flag the same way.
        return Boolean.TRUE.equals(getSettingsModel()
            .request(PreferenceKeys.checkerToBoolean, settingType)
            .getValue());
    }

    @Override
    public void setEnabled(boolean flag) {
        ApkScanTask viewModel = getSettingsModel();
        // The request result is not read; true and false send different keys for the same setting
        // type.
        if (flag) {
            viewModel.request(PreferenceKeys.checkerToShared, settingType);
        } else {
            viewModel.request(PreferenceKeys.checkerToSharedAlt, settingType);
        }
    }

    @Override
    public SecurityLevel getSecurityLevel() {
        // The cast assumes the status is a FeatureState or null; any other ToggleStatus type
        // throws ClassCastException.
        FeatureState status = (FeatureState) getStatus();
        // && binds before ||, so the level is ATTENTION_REQUIRED for a null status or for one that
        // is visible but inactive; an inactive status that is not visible stays NORMAL.
        if (status == null || status.isVisible() && !status.isActive()) {
            return SecurityLevel.ATTENTION_REQUIRED;
        }
        return SecurityLevel.NORMAL;
    }

    @Override
    public void openSettings() {
        // EXTERNAL_SD_CARD and any other type do nothing here; the SD card is handled in
        // onItemClick.
        switch (settingType) {
            case LOCATION_SERVICES:
            case GPS_SATELLITES:
                SettingsIntents.openLocationSettings();
                break;
            case SCREEN_LOCK:
                SettingsIntents.openLockScreenSettings();
                break;
            case MOBILE_DATA:
                SettingsIntents.openMobileDataSettings();
                break;
            case GOOGLE_PLAY_SERVICES:
                FeatureGate.showResolutionDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupported() {
        return Boolean.TRUE.equals(getSettingsModel()
            .request(PreferenceKeys.checkerToBooleanAlt, settingType)
            .getValue());
    }

    public String getStatusText(ToggleStatus status) {
        // 0 marks no label, so a status that is not a FeatureState, or a type without a case,
        // yields null rather than a string.
        int stringId = 0;
        if (status instanceof FeatureState) {
            FeatureState featureStatus = (FeatureState) status;
            switch (settingType) {
                case LOCATION_SERVICES:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_turned_on;
                    } else {
                        stringId = R.string.common_turned_off;
                    }
                    break;
                case GPS_SATELLITES:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_used;
                    } else {
                        stringId = R.string.common_not_used;
                    }
                    break;
                case SCREEN_LOCK:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_secured;
                    } else {
                        stringId = R.string.common_not_secured;
                    }
                    break;
                case MOBILE_DATA:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_enabled;
                    } else {
                        stringId = R.string.common_disabled;
                    }
                    break;
                case GOOGLE_PLAY_SERVICES:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_present;
                    } else {
                        stringId = R.string.common_not_present;
                    }
                    break;
                case EXTERNAL_SD_CARD:
                    if (featureStatus.isActive()) {
                        stringId = R.string.common_allowed;
                    } else {
                        stringId = R.string.common_not_allowed;
                    }
                    break;
                default:
                    break;
            }
        }
        // For example an active SCREEN_LOCK returns the common_secured string, and an inactive
        // MOBILE_DATA returns common_disabled.
        return stringId != 0 ? ResourceUtils.getString(stringId) : null;
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> componentClass) {
        return LegacyExtensionsKt.getRepository(this, componentClass);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentClass);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getCallComponent(this, componentClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> componentClass) {
        return LegacyExtensionsKt.getComponent(this, componentClass);
    }

    @Override
    public void onItemClick(BaseDialogFragment2 fragment) {
        // The event is reported for every type before the SD card check.
        ActivityHelper.onEvent(this, fragment);

        if (settingType == DiagnosticType2.EXTERNAL_SD_CARD) {
            ExternalStorageResolver externalStorage = ProviderHolder
                .getProvider()
                .getProvidedViewModel(ExternalStorageResolver.class);

            ExternalMedia externalMedia = externalStorage.getExternalMedia();
            // Without external media no activity is started.
            if (externalMedia != null) {
                Intent intent = fragment
                    .getViewModel(ExternalMediaViewModel.class)
                    .createOpenIntent(externalMedia.getPath());

                fragment.startActivityForResult(intent, 103);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the setting type is checked, not the request code, so any result reaching this item
        // while it is the SD card item is forwarded to the settings model.
        if (DiagnosticType2.EXTERNAL_SD_CARD == settingType) {
            ActivityResult2 activityResult = new ActivityResult2(resultCode, data);
            getSettingsModel().post(ExternalMediaKeys.storageKey, activityResult);
        }
    }

    @Override
    public int getItemId() {
        return getId();
    }
}
