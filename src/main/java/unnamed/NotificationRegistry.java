/*
 * Answers status lookups by string key. Names registered as notifications resolve to null, eleven
 * fixed keys map to their own DeviceAuditFeature instances, and any other key gets a fresh
 * StringHolder built from the key. The constructor fills both collections through
 * addNotificationName and putStatus, getInstance fetches the shared instance from Scheduler, and
 * the component lookups delegate to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class NotificationRegistry implements KeepAwakeTarget {
    /**
     * Names in this set take precedence over statuses, so findStatus returns null for them even if
     * a status were stored under the same key.
     */
    public HashSet<String> notificationNames = new HashSet();
    public HashMap<String, StringHolder> statuses = new HashMap();

    public NotificationRegistry() {
        addNotificationName("ON_ACCESS_SCAN_NOTIFICATION");
        addNotificationName("ON_DEMAND_SCAN_NOTIFICATION");
        addNotificationName("PERMANENT_NOTIFICATION");
        putStatus("WIFI_CONNECTION", new DeviceAuditFeature());
        putStatus("GPS", new DeviceAuditFeature());
        putStatus("LOCATION_SERVICES", new DeviceAuditFeature());
        putStatus("MEMORY", new DeviceAuditFeature());
        putStatus("DATA_ROAMING", new DeviceAuditFeature());
        putStatus("UNKNOWN_SOURCES", new DeviceAuditFeature());
        putStatus("DEBUG_MODE", new DeviceAuditFeature());
        putStatus("NFC", new DeviceAuditFeature());
        putStatus("ENCRYPTION", new DeviceAuditFeature());
        putStatus("CELLULAR_ROAMING", new DeviceAuditFeature());
        putStatus("DEVICE_IS_ROOTED", new DeviceAuditFeature());
    }

    @Override
    public void release() {
        // After this, putStatus and any findStatus call for a name outside notificationNames would
        // dereference the null map, so release must follow all lookups.
        this.statuses = null;
    }

    public final void putStatus(String str, StringHolder stringHolder) {
        this.statuses.put(str, stringHolder);
    }

    public final void addNotificationName(String str) {
        this.notificationNames.add(str);
    }

    public static NotificationRegistry getInstance() {
        return Scheduler.get(NotificationRegistry.class);
    }

    public StringHolder findStatus(String str) {
        if (this.notificationNames.contains(str)) {
            return null;
        }
        StringHolder stringHolder = this.statuses.get(str);
        // Unregistered keys are not stored, so each call with such a key returns a new
        // StringHolder rather than a shared one.
        return stringHolder == null ? new StringHolder(str) : stringHolder;
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
