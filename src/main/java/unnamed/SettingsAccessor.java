/*
 * Reads and writes settings in two components: CacheStore items keyed by AntivirusSettings fields,
 * and ApkScanTask values read with query(...).execute() and written with put. Getters return typed
 * values through casts and unboxing, so a null or differently typed stored value throws. Nothing
 * is cached here; each call looks the component up again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingsAccessor extends BaseComponentActivity {

    public int getMaxAttempts() {
        return findComponent(CacheStore.class).getItem(AntivirusSettings.scannerLevel).intValue();
    }

    public int getPrimaryLimit() {
        return getLimits().getDays();
    }

    /**
     * getPrimaryLimit and getSecondaryLimit read the days and minutes of this object. The matching
     * setters read it, change one field and pass the whole object to saveLimits, which stores it
     * under SAVED_LIMITS_KEY.
     */
    public final ScheduleConfig getLimits() {
        return (ScheduleConfig) findComponent(ApkScanTask.class).query(SettingKeysA.LIMITS_KEY).execute();
    }

    public int getSecondaryLimit() {
        return getLimits().getTimeMinutes();
    }

    public int getCheckInterval() {
        return findComponent(CacheStore.class).getItem(AntivirusSettings.dbUpdateServer).intValue();
    }

    public void resetDefaults() {
        findComponent(ApkScanTask.class).run(ScanActions.RESET);
    }

    public boolean isShowBanner() {
        return (Boolean) findComponent(ApkScanTask.class).query(SettingKeysA.SHOW_BANNER).execute();
    }

    public boolean isVibrateEnabled() {
        return (Boolean) findComponent(ApkScanTask.class).query(SettingKeysA.VIBRATE).execute();
    }

    public boolean isSoundEnabled() {
        return (Boolean) findComponent(ApkScanTask.class).query(SettingKeysA.SOUND).execute();
    }

    public boolean isEnabled() {
        return findComponent(CacheStore.class).getItem(AntivirusSettings.realTimeProtection).booleanValue();
    }

    public boolean isLocked() {
        return (Boolean) findComponent(ApkScanTask.class).query(SettingKeysA.LOCKED).execute();
    }

    public void setRules(List<ThreatItem> list) {
        findComponent(ApkScanTask.class).put(SettingKeysA.RULES, list);
    }

    public void setAlwaysOn(boolean z) {
        findComponent(ApkScanTask.class).put(SettingKeysA.ALWAYS_ON, z);
    }

    public void setAutoHide(boolean z) {
        findComponent(ApkScanTask.class).put(SettingKeysA.AUTO_HIDE, z);
    }

    public void setScanOnChargingEnabled(boolean z) {
        // The flag is stored under AUTO_LOCK.
        findComponent(ApkScanTask.class).put(SettingKeysA.AUTO_LOCK, z);
    }

    public void setEnabled(boolean z) {
        findComponent(CacheStore.class).setItem(AntivirusSettings.realTimeProtection, z);
    }

    public void setTimeout(int i) {
        findComponent(ApkScanTask.class).put(ConfigKeys3.intToValueKey, i);
    }

    public void setMaxAttempts(int i) {
        findComponent(CacheStore.class).setItem(AntivirusSettings.scannerLevel, i);
    }

    public void setPrimaryLimit(int i) {
        ScheduleConfig limits = getLimits();
        limits.setDays(i);
        saveLimits(limits);
    }

    public void setLocked(boolean z) {
        findComponent(ApkScanTask.class).put(SettingKeysA.LOCK_ENABLED, z);
    }

    public final void saveLimits(ScheduleConfig scheduleConfig) {
        findComponent(ApkScanTask.class).put(SettingKeysA.SAVED_LIMITS_KEY, scheduleConfig);
    }

    public void setSecondaryLimit(int i) {
        ScheduleConfig limits = getLimits();
        limits.setTimeMinutes(i);
        saveLimits(limits);
    }

    public void setCheckInterval(int i) {
        findComponent(CacheStore.class).setItem(AntivirusSettings.dbUpdateServer, i);
        findComponent(ApkScanTask.class).query(SettingKeys2.UPDATE);
    }

    public List<ThreatItem> getResolvedRules() {
        // The result is copied into a new list, so the caller can change the list without touching
        // the component's collection; the ThreatItem objects themselves are shared and are changed
        // in place.
        ArrayList arrayList = new ArrayList((Collection) findComponent(ApkScanTask.class).query(SettingKeysA.RESOLVED_RULES).execute());
        for (ThreatItem threatItem : (ArrayList<ThreatItem>) arrayList) {
            if (threatItem.isInfected()) {
                // Only infected items get a custom name: the app label that PackageInfoHelper
                // returns for the item's hash.
                threatItem.setCustomName(resolveAppComponent(PackageInfoHelper.class).getAppLabel(threatItem.getHash()));
            }
        }
        return arrayList;
    }

    public ExternalMediaScanOption getTimeoutValue() {
        // The stored Integer is mapped to an ExternalMediaScanOption through fromValue.
        return ExternalMediaScanOption.fromValue((Integer) findComponent(ApkScanTask.class).query(ConfigKeys3.valueToIntKey).execute());
    }

}
