/*
 * Keeps periodic count event modules by id, giving each one the count-record DAO of the app health
 * database when it is registered.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.core.apphealth.library.countevent.database.AppHealthCountRecordsDatabase;

import java.util.HashMap;

public class ScannerRegistry {
    /**
     * Static, so every new registry reassigns the single field shared by all instances.
     */
    public static AppHealthCountRecordsDatabase database;
    public HashMap<String, PeriodicCountEvent> modules;

    public ScannerRegistry(Context context) {
        database = AppHealthCountRecordsDatabase.getInstance(context);
        this.modules = new HashMap<>();
    }

    public void register(PeriodicCountEvent periodicCountEvent) {
        periodicCountEvent.setCounter(database.getCountRecordDao());
        // A module whose id is already present replaces the earlier one.
        this.modules.put(periodicCountEvent.getId(), periodicCountEvent);
    }

    public <T extends ScanResultBase> T getModule(TypedKey<T> key) {
        return (T) this.modules.get(key.getKey());
    }

    public void stopAll() {
        for (PeriodicCountEvent periodicCountEvent : this.modules.values()) {
            periodicCountEvent.reschedule();
        }
    }
}
