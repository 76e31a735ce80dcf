/*
 * Opens system settings screens. Most methods build an intent with a settings action, set the same
 * flag value and pass it to launchIntent. The context-taking ones fill an
 * IntentLauncher.IntentBuilder and go through launchSettingsRequest instead. Both launch paths
 * retry with the phone app's Settings component when the first start fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SettingsIntents {
    /**
     * Fallback target for both launch paths.
     */
    public static final ComponentName PHONE_SETTINGS_COMPONENT = new ComponentName("com.android.phone", "com.android.phone.Settings");

    /**
     * Returns the bare intent without flags and without launching it; openUsageAccessSettings
     * wraps it in a builder.
     */
    public static Intent usageAccessIntent() {
        return new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    }

    public static Intent overlayPermissionIntent(String packageName) {
        // The package name becomes the data URI's scheme-specific part, which points the screen at
        // that one app.
        return new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", packageName, null));
    }

    public static void openAccessibilitySettings(Context context) {
        IntentLauncher.IntentBuilder builder = new IntentLauncher.IntentBuilder();
        builder.setAction("android.settings.ACCESSIBILITY_SETTINGS").setContext(context);
        launchSettingsRequest(builder);
    }

    public static void openAppDetails(String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
        // This flag value appears on every directly launched intent here, but the builder-based
        // methods never set it.
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openDevelopmentSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openLocationSettings() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openDataRoamingSettings() {
        // Flags are set before the target is chosen, so both branches launch with them.
        Intent intent = new Intent().setFlags(402653184);
        // The explicit data-usage activity is used only on non-Huawei devices where
        // InstalledAppsProvider reports it can be resolved; otherwise the generic data-roaming
        // action is used.
        if (!HuaweiProtectedAppHelper.isHuawei() && ProviderHolder.getProvider().getProvidedViewModel(InstalledAppsProvider.class).canResolveActivity("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity")) {
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        } else {
            intent.setAction("android.settings.DATA_ROAMING_SETTINGS");
        }
        launchIntent(intent);
    }

    public static void openNfcSettings() {
        Intent intent = new Intent("android.settings.NFC_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openOverlayPermission(Context context, String packageName) {
        IntentLauncher.IntentBuilder builder = new IntentLauncher.IntentBuilder();
        builder.setIntent(overlayPermissionIntent(packageName)).setContext(context);
        launchSettingsRequest(builder);
    }

    public static void openSecuritySettings() {
        Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openLockScreenSettings() {
        Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    /**
     * Builds the same intent as openSecuritySettings.
     */
    public static void openSecurityPrivacySettings() {
        Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openUsageAccessSettings(Context context) {
        IntentLauncher.IntentBuilder builder = new IntentLauncher.IntentBuilder();
        builder.setIntent(usageAccessIntent()).setContext(context);
        launchSettingsRequest(builder);
    }

    public static void openWifiSettings() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void openMobileDataSettings() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        intent.setFlags(402653184);
        launchIntent(intent);
    }

    public static void launchSettingsRequest(IntentLauncher.IntentBuilder intentBuilder) {
        // If the builder's own start, including its fallback, succeeds, nothing else happens.
        if (intentBuilder.startWithFallback()) {
            return;
        }
        // Retries once with the phone Settings component unless that was already the target, so
        // the same failed launch is not repeated.
        if (!PHONE_SETTINGS_COMPONENT.equals(intentBuilder.getComponent())) {
            intentBuilder.setComponent(PHONE_SETTINGS_COMPONENT);
            intentBuilder.startWithFallback();
        }
    }

    public static void launchIntent(Intent intent) {
        // Mutates the caller's intent on failure: only the component is replaced, while action,
        // data and flags stay. The result of the second attempt is ignored.
        if (!IntentLauncher.startActivitySafely(intent)) {
            intent.setComponent(PHONE_SETTINGS_COMPONENT);
            IntentLauncher.startActivitySafely(intent);
        }
    }
}
