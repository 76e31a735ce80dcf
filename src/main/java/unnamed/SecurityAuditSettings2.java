package unnamed;

/**
 * Moves audit flags from the old keys to the current settings.
 */
public class SecurityAuditSettings2 implements ChangeListener {
    public final ConfigSetting<Boolean> auditActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE", Boolean.class, Boolean.FALSE);
    public final ConfigSetting<Boolean> auditApplicationActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE_APPLICATION_AUDIT", Boolean.class, Boolean.FALSE);
    public final ConfigSetting<Boolean> auditDeviceActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE_DEVICE_AUDIT", Boolean.class, Boolean.FALSE);

    @Override
    public void onChange(int itemStoreCode, int key) {
        // Only changes in store code 0 trigger the move.
        if (itemStoreCode == 0) {
            applyAuditSettings();
        }
    }

    // copies each stored flag to its current key and drops the old entry
    public final void applyAuditSettings() {
        // Old entries are removed after copying, so each flag moves once and later runs do
        // nothing.
        if (ItemStoreUtils.hasValue(auditActive)) {
            ItemStoreUtils.setValue(SecurityAuditSettings.SECURITY_AUDIT_ACTIVE, (Boolean) ItemStoreUtils.getValue(auditActive));
            getSettingsStore().remove(auditActive);
        }
        if (ItemStoreUtils.hasValue(auditApplicationActive)) {
            ItemStoreUtils.setValue(DeviceAuditSettings.appAuditActive, (Boolean) ItemStoreUtils.getValue(auditApplicationActive));
            getSettingsStore().remove(auditApplicationActive);
        }
        if (ItemStoreUtils.hasValue(auditDeviceActive)) {
            ItemStoreUtils.setValue(DeviceAuditSettings.deviceAuditActive, (Boolean) ItemStoreUtils.getValue(auditDeviceActive));
            getSettingsStore().remove(auditDeviceActive);
        }
    }
}
