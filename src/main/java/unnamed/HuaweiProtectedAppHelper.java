/*
 * Detects devices from one manufacturer and builds an explicit intent for that vendor's
 * system-manager app-protection screen. isProtectedAppAvailable is true only when the manufacturer
 * matches, FileUtils2.isSdkAtLeast(24) is false, and InstalledAppsProvider can resolve the same
 * activity that createProtectAppIntent targets.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class HuaweiProtectedAppHelper {

    public static boolean isHuawei() {
        // Upper-cases Build.MANUFACTURER so the comparison with the constant ignores case.
        return MANUFACTURER.equals(Build.MANUFACTURER.toUpperCase());
    }

    public static Intent createProtectAppIntent() {
        return new Intent()
                .setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"));
    }

    public static boolean isProtectedAppAvailable() {
        // The && chain short-circuits, so the activity lookup runs only on matching devices that
        // fail the version check.
        return isHuawei() && !FileUtils2.isSdkAtLeast(24) &&
                ProviderHolder
                        .getProvider()
                        .getActivityViewModel(InstalledAppsProvider.class)
                        .canResolveActivity(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
    }

    private static final String MANUFACTURER = "HUAWEI";
}
