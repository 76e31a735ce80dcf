/*
 * Install outcome codes reported as a security event in the common product group; fromValue maps a
 * stored integer back to its constant by comparing it with each constant's getCode.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum AppInstallStatus implements SecurityEvent2 {

    UNDEFINED(-1),
    NEW_APP_INSTALLED(0),
    APPLICATION_UPDATED(1);

    public int value;

    AppInstallStatus(int i) {
        this.value = i;
    }

    @NonNull
    public static AppInstallStatus fromValue(int i) {
        // An unknown code, for example 5, falls back to UNDEFINED instead of failing, so callers
        // never get null.
        AppInstallStatus appInstallStatus = UNDEFINED;
        for (AppInstallStatus appInstallStatus2 : values()) {
            if (i == appInstallStatus2.getCode()) {
                return appInstallStatus2;
            }
        }
        return appInstallStatus;
    }

    @Override
    @NonNull
    public ProductModule getGroup() {
        return ProductModule.COMMON;
    }

    @Override
    public int getCode() {
        return this.value;
    }
}
