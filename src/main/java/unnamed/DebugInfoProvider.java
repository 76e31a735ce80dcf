/*
 * Collects device and app diagnostics for debug screens and exposes small debug actions on stored
 * settings. getDebugInfo builds a report of labelled lines from components resolved anew on each
 * call. The remaining methods each read or write one setting, or trigger a single component
 * action, without shared state between them.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.commoncore.androidapi.WakeUpScheduler;
import com.quanorix.ems2.megafon.R;

public class DebugInfoProvider extends BaseComponentActivity {

    public String getDebugInfo() {
        // Every line, including the last, ends with a newline; the first line states only whether
        // telephony is supported.
        StringBuilder sbDebug = new StringBuilder();

        if (resolveAppComponent(SimInfoProvider.class).isTelephonySupported()) {
            sbDebug.append("Sim - Supported");
        } else {
            sbDebug.append("No SIM support");
        }
        sbDebug.append("\n");
        sbDebug.append("getIMSI(): ").append(resolveAppComponent(SimInfoProvider.class).getSafeImsi()).append("\n");
        sbDebug.append("getDeviceId(): ").append(resolveAppComponent(DeviceInfo.class).getDeviceId()).append("\n");
        sbDebug.append("WakeLock count:").append(resolveComponent(WakeUpScheduler.class).getWakeLockCount()).append("\n");
        sbDebug.append("Is removable sim ").append(resolveAppComponent(SimInfoProvider.class).isSubscriberIdReadable()).append("\n");
        sbDebug.append("Is phone capability ").append(resolveAppComponent(SimInfoProvider.class).hasPhoneType()).append("\n");
        sbDebug.append("Is application certificate valid: ").append(PackageSignatureVerifier.isSignatureValid()).append("\n");
        sbDebug.append("Used resource folder: ").append(ResourceUtils.getString(R.string.debug_resource_folder)).append("\n");
        // The newline is joined to the setting value by string concatenation, so a null value
        // prints as "null".
        sbDebug.append("Update server type: ").append(findComponent(CacheStore.class).getItem(SettingKeys2.MODULES_UPDATE_SERVER) + "\n");

        return sbDebug.toString();
    }

    public String getAccountName() {
        // Returns the advertising ID that DeviceInfo2 reports.
        return resolveAppComponent(DeviceInfo2.class).getAdvertisingId();
    }

    public String getInstallationId() {
        // Produced by RuntimeReport.buildReport on every call; nothing is stored.
        return RuntimeReport.buildReport();
    }

    public String getLicenseKey() {
        // The raw setting value is cast to String before it is returned.
        return (String) findComponent(ApkScanTask.class).getSetting(SettingKeys2.LICENSE_KEY).getValue();
    }

    public void saveSettingValue(PromoCodeResult promoCodeResult) {
        findComponent(ApkScanTask.class).setSetting(BaseSettings.PROMO_CODE_RESULT, promoCodeResult);
    }

    public void setDefaultPreference() {
        findComponent(ApkScanTask.class).putInt(FeatureKeys.DEFAULT_PREFERENCE, 1);
    }

    public void reportError(String returnFunction) {
        // The text module built from the given string is registered before the notification is
        // shown.
        resolveComponent(ModuleRegistry.class).registerModule(new ExpiredLicenseText(returnFunction).build());

        new ExpiredNotification().show();
    }

    public void clearPreference() {
        findComponent(ApkScanTask.class).removeSetting(FeatureKeys.CLEARABLE_PREFERENCE);
    }

    public void refreshStatusView() {
        // Delegates to FileUtils2.clearAppData; no view is touched here.
        resolveComponent(FileUtils2.class).clearAppData();
    }

    public String getMachineId() {
        return (String) findComponent(ApkScanTask.class).getSetting(SettingKeys2.MACHINE_ID).getValue();
    }
}
