/*
 * Navigation step that decides whether the Wi-Fi wizard applies and launches it with its
 * unsafe-launch flag. It applies only while the Wi-Fi component reports enabled and the risk
 * evaluator has not recorded Wi-Fi as ignored. A TRUE result in handle records that flag, so the
 * step stops applying afterward. The get* accessors hand lookups to LegacyExtensionsKt helpers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Navigation fragment that launches the Wi-Fi wizard.
 */
public class WizardFragment2 extends BaseNavigationFragment implements ComponentHolder2 {

    /**
     * Marks Wi-Fi as ignored when the result is TRUE and passes the wizard arguments on.
     */
    @Override
    public void handle(int resultCode, @Nullable Object options) {
        if (Boolean.TRUE.equals(options)) {
            getSetting(ScanRiskEvaluator.class).setWifiIgnored(true);
        }
        // The superclass receives the fragment's own data, not the options argument.
        super.handle(resultCode, getData());
    }

    /**
     * Returns True if the WiFi setup wizard can be launched or False otherwise
     */
    @Override
    public boolean isApplicable() {
        return getService(WifiModule.class).getStatus().isEnabled()
                && !getSetting(ScanRiskEvaluator.class).isWifiIgnored();
    }

    @Override
    public void onPageShown() {
        // getData must hold a Bundle, and a missing key reads as false.
        Bundle arguments = new Bundle();
        arguments.putBoolean(
                "WIZARD_MODE_UNSAFE_LAUNCH",
                ((Bundle) getData()).getBoolean("WIZARD_MODE_UNSAFE_LAUNCH"));
        // The "WIFI" destination gets a new Bundle holding only that one flag.
        navigateWithArguments("WIFI", arguments);
    }

    public ComponentHolder getPresenterHost() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    public <T extends ObjectResolver> T getModule(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    public <T extends ObjectResolver> T getSetting(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
