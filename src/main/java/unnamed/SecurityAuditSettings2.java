/*
 * Moves three audit flags from older item store keys to the keys held by SecurityAuditSettings and
 * DeviceAuditSettings. A change notification with store code 0 runs the move. Each old entry is
 * removed once it is copied, so later runs find nothing to move and leave the new keys untouched.
 */
package unnamed;

public class SecurityAuditSettings2 extends AntivirusModuleBase {
    public final ConfigSetting<Boolean> auditActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE", Boolean.class, Boolean.FALSE);
    public final ConfigSetting<Boolean> auditApplicationActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE_APPLICATION_AUDIT", Boolean.class, Boolean.FALSE);
    public final ConfigSetting<Boolean> auditDeviceActive = new ConfigSetting<>("SECURITY_AUDIT_ACTIVE_DEVICE_AUDIT", Boolean.class, Boolean.FALSE);

    @Override
    public void onChange(int itemStoreCode, int key) {
        // The key argument is ignored; any change in store 0 triggers the whole move.
        if (itemStoreCode == 0) {
            applyAuditSettings();
        }
    }

    // copies each stored flag to its current key and drops the old entry
    public final void applyAuditSettings() {
        // The value is copied before the old entry is removed, so if the run stops in between, the
        // old key is still there to be moved on the next run.
        if (ItemStoreUtils.contains(auditActive)) {
            ItemStoreUtils.set(SecurityAuditSettings.SECURITY_AUDIT_ACTIVE, (Boolean) ItemStoreUtils.get(auditActive));
            getSettingsStore().remove(auditActive);
        }
        if (ItemStoreUtils.contains(auditApplicationActive)) {
            ItemStoreUtils.set(DeviceAuditSettings.appAuditActive, (Boolean) ItemStoreUtils.get(auditApplicationActive));
            getSettingsStore().remove(auditApplicationActive);
        }
        if (ItemStoreUtils.contains(auditDeviceActive)) {
            ItemStoreUtils.set(DeviceAuditSettings.deviceAuditActive, (Boolean) ItemStoreUtils.get(auditDeviceActive));
            getSettingsStore().remove(auditDeviceActive);
        }
    }
}
