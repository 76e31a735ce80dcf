package com.quanorix.commoncore.core.settings;

/**
 * The groups that settings are exported and imported under; getName is the group's key in the
 * settings file.
 */
public enum SettingsCategories {
    ANTIPHISHING,
    ANTISPAM,
    ANTITHEFT,
    ANTIVIRUS,
    DEVICE_MANAGEMENT,
    SETTINGS;

    public String getName() {
        return name();
    }
}
