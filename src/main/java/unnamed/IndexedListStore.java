/*
 * Persists lists of serializable items in a key-value SettingsStorage. Each item is one XML string
 * in a numbered slot under the setting's key, and a "_MAX" counter says how many slots to scan.
 * save, saveAll and update write to storage first and then touch an in-memory list per setting.
 * getAll fills that list on first read and returns it from then on. Cached items carry their slot
 * index as state and this store as callback. Empty strings mark free slots, which saves reuse
 * before growing the counter.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Stores lists of items defined by ConfigSetting
 */
public class IndexedListStore implements ResultCallback11 {
    /**
     * Backend, to store entries
     */
    public SettingsStorage storage;
    /**
     * Cache of already loaded item lists
     */
    public final HashMap itemsByType = new HashMap<>();

    public IndexedListStore(SettingsStorage s) {
        storage = s;
    }

    /**
     * Saves array of items of type defined by ConfigSetting
     */
    public <T extends ReadyState> void saveAll(ConfigSetting<T> key, List<T> items) {
        if (items != null) {
            boolean reloadNeeded = false;
            // Scans slots 0..MAX-1 for the first empty string. Example: MAX=3 with slot 1 empty
            // gives free=1; with all slots filled, free stays -1.
            int max = storage.getInt(key.getKey() + "_MAX", 0), i, free = -1;
            for (i = 0; i < max; i++) {
                String value = storage.getString(key.getKey() + "_" + i, "");
                if (value.equals("")) {
                    free = i;
                    break;
                }
            }
            // The auto-commit toggles bracket the batch of writes, so the counter and slot strings
            // are written together.
            storage.disableAutoCommit();
            if (free == -1) {
                // No free slot: writing appends at MAX, and the counter grows by the list size.
                // Example: MAX=3 and two items go to slots 3 and 4, with MAX becoming 5.
                i = max;
                storage.putInt(key.getKey() + "_MAX", i + items.size());
            } else {
                // A free slot was found: writing starts there and continues at consecutive
                // indexes, and the counter is left unchanged.
                i = free;
            }
            for (final T item : items) {
                final String data = XmlSerializer.serializeObject(item);
                // An item whose serialization returns null is skipped and does not advance the
                // slot index.
                if (data != null) {
                    storage.putString(key.getKey() + "_" + i, data);
                    // Add to the cached list if it is loaded
                    if (itemsByType.containsKey(key)) {
                        List<T> target = (List<T>) itemsByType.get(key);
                        // The slot index is recorded as the item's state so that removeById and
                        // update can find it in the cached list later.
                        item.setState(i);
                        item.setCallback(this);
                        target.add(item);
                    } else {
                        // Items are loaded into the cache after saving
                        reloadNeeded = true;
                    }
                    i++;
                }
            }
            storage.enableAutoCommit();
            if (reloadNeeded) {
                // The cache was not loaded before the save, so this reads every slot, including
                // the ones just written, and caches the result.
                getAll(key);
            }
        } else {
            // A null list writes nothing and is only logged.
            Logger2.logDebug(SettingsRepository.class, "${127}", key, "${128}", key.getValueType());
        }
    }

    public <T extends ReadyState> void save(ConfigSetting<T> key, T item) {
        int free = -1;
        if (item != null) {
            final String data = XmlSerializer.serializeObject(item);
            if (data != null) {
                // Same free-slot scan as saveAll. Example: MAX=4 with slot 1 empty writes to slot
                // 1 and keeps MAX at 4; with no empty slot it writes slot 4 and sets MAX to 5.
                int max = storage.getInt(key.getKey() + "_MAX", 0), i;
                for (i = 0; i < max; i++) {
                    String value = storage.getString(key.getKey() + "_" + i, "");

                    if (value.equals("")) {
                        free = i;
                        break;
                    }
                }
                storage.disableAutoCommit();
                i = max;
                if (free == -1) {
                    storage.putInt(key.getKey() + "_MAX", max + 1);
                } else {
                    i = free;
                }
                storage.putString(key.getKey() + "_" + i, data);
                storage.enableAutoCommit();
                if (itemsByType.containsKey(key)) {
                    List<T> target = (List<T>) itemsByType.get(key);
                    item.setState(i);
                    item.setCallback(this);
                    target.add(item);
                } else {
                    // With no cached list, this reload is what brings the new item into memory.
                    getAll(key);
                }
            }
        } else {
            Logger2.logDebug(SettingsRepository.class, "${125}", key, "${126}", key.getValueType());
        }
    }

    public <T extends ReadyState> void clearAll(ConfigSetting<T> key) {
        // Only the counter is reset; the old slot strings stay in storage, but reads stop at MAX,
        // so they are no longer loaded.
        storage.putInt(key.getKey() + "_MAX", 0);
        List<T> target = (List<T>) itemsByType.get(key);
        if (target != null) {
            target.clear();
        }
    }

    public void flush() {
        storage.commit();
    }

    /**
     * Returns the same cached list instance on each call, so later save, removeById and update
     * changes show up in lists callers already hold.
     */
    public <T extends ReadyState> List<T> getAll(ConfigSetting<T> key) {
        List<T> items;
        if (itemsByType.containsKey(key)) {
            items = (List<T>) itemsByType.get(key);
        } else {
            int max = storage.getInt(key.getKey() + "_MAX", 0), i;
            List<String> recordList = new LinkedList<>();
            for (i = 0; i < max; i++) {
                // Empty slots are passed through as empty strings; XmlSerializer.parseObjectList
                // decides how they are turned into items.
                recordList.add(storage.getString(key.getKey() + "_" + i, ""));
            }
            items = XmlSerializer.parseObjectList(key.getValueType(), recordList);
            for (final T item : items) {
                // Only the callback is set here; any slot state comes from the parsed data.
                item.setCallback(this);
            }
            itemsByType.put(key, items);
        }
        return items;
    }

    /**
     * Reads the same slots straight from storage into ServerEntry records, bypassing the cache and
     * leaving it untouched.
     */
    public <T extends ReadyState> List<ServerEntry> getAllDecoded(ConfigSetting<T> key) {
        int max = storage.getInt(key.getKey() + "_MAX", 0), i;
        List<String> recordList = new LinkedList<>();
        for (i = 0; i < max; i++) {
            recordList.add(storage.getString(key.getKey() + "_" + i, ""));
        }
        return XmlSerializer.parseRecordList(recordList);
    }

    public boolean hasKey(String key) {
        // Takes the raw key prefix. After clearAll this returns false, because MAX is then 0.
        return storage.getInt(key + "_MAX", 0) > 0;
    }

    @Override
    public void onResult(ServerEntry result) {
        // The entry an item writes back matches the slot save/saveAll/update just wrote or getAll
        // just read, so it is already in storage and nothing more is applied.
    }

    @Override
    public ResultStore getSource() {
        // Marks results from this store as coming from the application source.
        return ResultStore.APPLICATION;
    }

    public <T extends ReadyState> void removeById(ConfigSetting<T> key, int id) {
        // The removed slot then reads back as the "" default, so later save or saveAll calls can
        // reuse it.
        storage.remove(key.getKey() + "_" + id);
        // The cached list for key is expected to be loaded; only the first cached item whose state
        // equals id is dropped.
        List<T> from = (List<T>) itemsByType.get(key);
        for (int i = 0; i < from.size(); i++) {
            T elem = (T) from.get(i);
            if (elem.getState() == id) {
                from.remove(i);
                break;
            }
        }
    }

    public <T extends ReadyState> void update(ConfigSetting<T> key, T item) {
        if (item != null) {
            final String data = XmlSerializer.serializeObject(item);
            if (data != null) {
                // The slot index comes from the item's state. Example: MAX=3 and state 5 sets MAX
                // to 6, so getAll will scan up to slot 5.
                int max = storage.getInt(key.getKey() + "_MAX", 0), i = item.getState();
                if (max < i) {
                    storage.putInt(key.getKey() + "_MAX", i + 1);
                }
                storage.putString(key.getKey() + "_" + i, data);
                List<T> from = (List<T>) itemsByType.get(key);
                // The cached element with the same slot state is replaced by the new item; if no
                // element matches, the cached list stays as it was.
                for (i = 0; i < from.size(); i++) {
                    T candidate = (T) from.get(i);
                    item.setCallback(this);
                    if (candidate.getState() == item.getState()) {
                        from.set(i, item);
                        break;
                    }
                }
            }
        } else {
            Logger2.logDebug(SettingsRepository.class, "${129}", key, "${130}", key.getValueType());
        }
    }
}
