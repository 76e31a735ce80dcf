/*
 * Write-once map from setting keys to values. Each putX reads the named preference from the
 * ConfigSource, falling back to the key's default.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class SettingsHolder2 implements HiltScreenComponent {
    public ConfigSource preferences;
    public Map<SettingKey<?>, Object> values = new HashMap<>();

    public SettingsHolder2(ConfigSource preferences) {
        this.preferences = preferences;
    }

    public void putString(SettingKey<String> key, String prefName) {
        put(key, this.preferences.getString(prefName, key.getDefaultValue()));
    }

    public <T> T get(SettingKey<T> key) {
        if (this.values.containsKey(key)) {
            // Unchecked cast; it holds because put only stores a value typed to its key.
            return (T) this.values.get(key);
        }
        // A missing key is logged and null is returned, so callers must be ready for null.
        Logger2.logErrorValues(getClass(), new Exception("${689}"));
        return null;
    }

    public ConfigSource getPreferences() {
        return this.preferences;
    }

    public void putBoolean(SettingKey<Boolean> key, String prefName) {
        // The default is unboxed, so a key whose default is null throws here.
        put(key, this.preferences.getBoolean(prefName, key.getDefaultValue().booleanValue()));
    }

    public void putLong(SettingKey<Long> key, String prefName) {
        put(key, this.preferences.getDword(prefName, key.getDefaultValue()));
    }

    public <T> void put(SettingKey<T> key, T value) {
        // A second put for the same key is logged and ignored, so the first stored value wins.
        if (this.values.containsKey(key)) {
            Logger2.logErrorValues(getClass(), new Exception("${690}"));
        } else {
            this.values.put(key, value);
        }
    }
}
