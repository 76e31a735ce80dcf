/*
 * Stores collection settings as JSON text under each setting's key and keeps the objects in a
 * cache map keyed the same way. saveToStore writes a value through its own write method and caches
 * it. getValue reads the cache first and, on a miss, rebuilds the value from the stored text into
 * a new instance of the setting's value type. Each exception is logged and swallowed, so callers
 * never see a failure.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONStringer;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * Keeps CollectionSetting values in the settings store as the JSON they write of themselves,
 * and caches the values read or saved.
 */
public class JsonStore {
    public final Supplier<SettingsStorage> storage;
    /**
     * Filled by both saves and successful reads; nothing here removes entries.
     */
    public final HashMap<String, CollectionSetting> cache = new HashMap<>();

    public JsonStore(Supplier<SettingsStorage> storage) {
        this.storage = storage;
    }

    public void saveToStore(ConfigSetting<?> setting, CollectionSetting value) {
        try {
            JSONStringer stringer = new JSONStringer();
            value.write(stringer);
            // The cache is updated only after the store write returns, so a failed write leaves
            // the previous cached value in place.
            storage.get().putString(setting.getKey(), stringer.toString());
            cache.put(setting.getKey(), value);
        } catch (Exception e) {
            Logger2.logErrorValues(JsonStore.class, e);
        }
    }

    /**
     * A value never saved, or one that can't be read back, gives the setting's default.
     */
    public Object getValue(ConfigSetting<?> setting) {
        CollectionSetting value = cache.get(setting.getKey());
        // A key that was never saved skips parsing and falls through to the default.
        if (value == null && storage.get().contains(setting.getKey())) {
            try {
                // nextValue reads only the first JSON value in the stored text.
                Object json = new JSONTokener(storage.get().getString(setting.getKey(), "")).nextValue();
                List<Object> values = new ArrayList<>();
                // For example, "[1,2]" becomes the list [1, 2], while an object becomes a
                // one-element list holding that object.
                if (json instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) json).length(); i++) {
                        values.add(((JSONArray) json).get(i));
                    }
                } else {
                    values.add(json);
                }
                // A value type that is not a CollectionSetting fails this cast, and the default is
                // returned.
                value = (CollectionSetting) setting.getValueType().newInstance();
                value.setValues(values);
                cache.put(setting.getKey(), value);
            } catch (Exception e) {
                // Nothing is cached on failure, so every later call parses again.
                Logger2.logErrorValues(JsonStore.class, e);
            }
        }
        return value != null ? value : setting.getValue();
    }
}
