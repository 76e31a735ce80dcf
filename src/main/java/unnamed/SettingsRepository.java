/*
 * Singleton store for typed settings, backed by two SharedPreferences files: the default
 * preferences for single values, and a "LISTS" file wrapped in IndexedListStore for settings whose
 * value type is a ReadyState. Both stores are created lazily by ensureStoresReady on first access
 * through getPrimaryStore or getListStore. Writes made through setValue, setValues and the list
 * methods are followed by notifyListeners, which calls each listener registered for that setting
 * and, for configuration-scoped settings, the single configListener. Setting classes come from
 * injection or registration and are handed out as the live set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quanorix.next.hilt.qualifier.PackageName;
import com.quanorix.next.hilt.qualifier.SettingsClass;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepository implements HiltScreenComponent {

    /**
     * Static, so it holds the name derived from the package name of the most recently constructed
     * instance.
     */
    public static String prefsFileName;
    public final Set<Class<? extends SettingFactory>> settingsClasses = new HashSet<>();
    /**
     * One listener list per setting, without duplicates; removeListener drops a list once it
     * becomes empty.
     */
    public final HashMap<ConfigSetting<?>, LinkedList<ItemValue>> listeners = new HashMap<>();
    public final Context context;
    public final String packageName;
    public ItemValue configListener = null;

    public final JsonStore storeCache;

    public SettingsStorage primaryStore;

    public IndexedListStore listStore;

    @Inject
    public SettingsRepository(@ApplicationContext Context context, @PackageName String packageName, @SettingsClass @NonNull Set<Class<? extends SettingFactory>> fac) {
        this(context, packageName);
        settingsClasses.addAll(fac);
    }

    public SettingsRepository(@ApplicationContext Context context, @PackageName String packageName) {
        this.context = context;
        this.packageName = packageName;
        prefsFileName = packageName + "_preferences.xml";
        // A method reference is passed instead of the store itself, because primaryStore is still
        // null at this point.
        storeCache = new JsonStore(this::getPrimaryStore);
    }

    /**
     * Applies a batch of writes and returns what to announce. A ListMarker deletes the setting and
     * reports its value; list values replace the stored list and report only the last element, so
     * [a, b, c] reports c and an empty list reports nothing; CallbackRegistry2 values, values of
     * the exact declared class, and Integers for Boolean settings go to the primary store;
     * CollectionSetting values go through the JSON store cache. Any other type mismatch is skipped
     * without error.
     */
    public final Map<ConfigSetting<?>, Object> convertValues(Map<ConfigSetting<?>, Object> values) {
        Map<ConfigSetting<?>, Object> changed = new HashMap<>();

        for (Map.Entry<ConfigSetting<?>, Object> entry : values.entrySet()) {
            ConfigSetting<?> setting = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof ListMarker) {
                if (ReadyState.class.isAssignableFrom(setting.getValueType())) {
                    deleteList((ConfigSetting<? extends ReadyState>) entry.getKey());
                } else {
                    getPrimaryStore().remove(setting.getKey());
                }
                changed.put(setting, setting.getValue());
            } else if (ReadyState.class.isAssignableFrom(setting.getValueType())) {
                ConfigSetting objectSetting = (ConfigSetting) entry.getKey();
                List actualList = (List) value;
                // clearList also notifies listeners with LIST_CLEARED right away, before this
                // batch is committed and before setValues sends its SET notifications.
                clearList(objectSetting);
                putList(objectSetting, actualList);
                if (!actualList.isEmpty()) {
                    changed.put(objectSetting, actualList.get(actualList.size() - 1));
                }
            } else if (CallbackRegistry2.class.isAssignableFrom(setting.getValueType())) {
                getPrimaryStore().setValue(setting, value);
                changed.put(setting, value);
            } else if (CollectionSetting.class.isAssignableFrom(setting.getValueType())) {
                getStoreCache().saveToStore(setting, (CollectionSetting) value);
                changed.put(setting, value);
            } else if (setting.getValueType() == value.getClass()) {
                getPrimaryStore().setValue(setting, value);
                changed.put(setting, value);
            } else if (setting.getValueType() == Boolean.class && value.getClass() == Integer.class) {
                // The Integer is compared with XmlSerializer.TRUE_VALUE, and the resulting Boolean
                // is both stored and reported.
                Boolean val = value == XmlSerializer.TRUE_VALUE;
                getPrimaryStore().setValue(setting, val);
                changed.put(setting, val);
            }
        }

        // One commit covers every write in the batch, and it runs even when the map is empty.
        getPrimaryStore().commit();
        return changed;
    }

    public List<String> getSettingsFilePaths() {
        List<String> paths = new LinkedList<>();
        String parentDir = getSettingsDirectory();
        // The first path matches Android's default preferences file when packageName equals the
        // app's package, and LISTS.xml is the file behind the "LISTS" preferences opened in
        // initStores.
        paths.add(parentDir + File.separator + prefsFileName);
        paths.add(parentDir + File.separator + "LISTS.xml");
        return paths;
    }

    public Set<Class<? extends SettingFactory>> getSettingsClasses() {
        return settingsClasses;
    }

    @Deprecated
    public void registerSettingsClass(Class<? extends SettingFactory> classToRegister) {
        settingsClasses.add(classToRegister);
    }

    public final <T extends ReadyState> void putItem(ConfigSetting<T> setting, T item) {
        getListStore().update(setting, item);
    }

    public <T> void setValue(ConfigSetting<T> setting, T value) {
        storeValue(setting, value);
        // Notification runs after storeValue has committed, so listeners that read the store see
        // the new value.
        notifyListeners(setting, value, ActivityLogChangeType.SET);
    }

    public final void storeValue(ConfigSetting<?> setting, Object value) {
        getPrimaryStore().setValue(setting, value);
        getPrimaryStore().commit();
    }

    public void setValues(Map<ConfigSetting<?>, Object> values) {
        if (values != null) {
            Map<ConfigSetting<?>, Object> changed = convertValues(values);
            for (Map.Entry<ConfigSetting<?>, Object> entry : changed.entrySet()) {
                notifyListeners(entry.getKey(), entry.getValue(), ActivityLogChangeType.SET);
            }
        }
    }

    public final void notifyListeners(ConfigSetting<?> setting, Object value, ActivityLogChangeType changeType) {
        if (listeners.containsKey(setting)) {
            for (ItemValue listener : listeners.get(setting)) {
                listener.onSettingChanged(setting, value, changeType);
            }
        }
        // configListener is a single slot and sees only settings scoped CONFIGURATION_SETTING, in
        // addition to any per-setting listeners.
        if (configListener != null && setting.getScope() == SettingScope.CONFIGURATION_SETTING) {
            configListener.onSettingChanged(setting, value, changeType);
        }
    }

    public <T> T getValue3(ConfigSetting<T> setting) {
        return (T) getPrimaryStore().getValue(setting);
    }

    public <T> T getValue(ConfigSetting<T> setting) {
        return getValue3(setting);
    }

    public boolean hasValue(ConfigSetting<?> setting) {
        // List-valued settings live in the list store, so their presence is checked there by key;
        // all others are checked in the primary store.
        if (ReadyState.class.isAssignableFrom(setting.getValueType())) {
            return getListStore().hasKey(setting.getKey());
        } else {
            return getPrimaryStore().contains(setting.getKey());
        }
    }

    public void removeValue(ConfigSetting<?> setting) {
        // Only the primary store is touched, so a list-valued setting keeps its entries.
        getPrimaryStore().remove(setting.getKey());
    }

    public void remove(ConfigSetting<?> setting) {
        removeValue(setting);
    }

    public void addListener(ConfigSetting<?> setting, ItemValue listener) {
        if (listeners.containsKey(setting)) {
            LinkedList<ItemValue> linkedList = listeners.get(setting);
            if (!linkedList.contains(listener)) {
                linkedList.add(listener);
            }
        } else {
            LinkedList<ItemValue> linkedList = new LinkedList<>();
            linkedList.add(listener);
            listeners.put(setting, linkedList);
        }
    }

    public void removeListener(ItemValue listener) {
        for (Iterator<Map.Entry<ConfigSetting<?>, LinkedList<ItemValue>>> iterator = listeners.entrySet().iterator(); iterator.hasNext(); ) {
            LinkedList<ItemValue> linkedList = iterator.next().getValue();
            if (linkedList != null) {
                linkedList.remove(listener);
                if (linkedList.isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }

    public <T extends ReadyState> List<T> getList(ConfigSetting<T> setting) {
        return getListStore().getAll(setting);
    }

    public <T extends ReadyState> List<ServerEntry> getListEntries(ConfigSetting<T> setting) {
        return getListStore().getAllDecoded(setting);
    }

    public <T extends ReadyState> void setList(ConfigSetting<T> setting, List<T> value) {
        // The whole list is replaced before any notification, then each item is announced as
        // LIST_ADDED in list order; an empty list replaces without notifying.
        deleteList(setting);
        putList(setting, value);
        for (T item : value) {
            notifyListeners(setting, item, ActivityLogChangeType.LIST_ADDED);
        }
    }

    public final <T extends ReadyState> void deleteList(ConfigSetting<T> setting) {
        getListStore().clearAll(setting);
    }

    public final <T extends ReadyState> void putList(ConfigSetting<T> setting, List<T> value) {
        getListStore().saveAll(setting, value);
    }

    public <T extends ReadyState> void removeListItem(ConfigSetting<T> setting, T value) {
        // setListSize passes value.getState() to removeById, so the item is removed by that id.
        setListSize(setting, value.getState());
        notifyListeners(setting, value, ActivityLogChangeType.LIST_REMOVED);
    }

    public final <T extends ReadyState> void addItem(ConfigSetting<T> setting, T value) {
        getListStore().save(setting, value);
    }

    public <T extends ReadyState> void addListItem(ConfigSetting<T> setting, T value) {
        addItem(setting, value);
        notifyListeners(setting, value, ActivityLogChangeType.LIST_ADDED);
    }

    public <T extends ReadyState> void updateListItem(ConfigSetting<T> setting, T value) {
        putItem(setting, value);
        notifyListeners(setting, value, ActivityLogChangeType.LIST_UPDATED);
    }

    public final <T extends ReadyState> void setListSize(ConfigSetting<T> setting, int listSize) {
        getListStore().removeById(setting, listSize);
    }

    public void clearList(ConfigSetting<? extends ReadyState> setting) {
        deleteList(setting);
        notifyListeners(setting, null, ActivityLogChangeType.LIST_CLEARED);
    }

    /**
     * Checks whether settings file exists
     *
     * @return whether settings file exists
     */
    public boolean settingsFileExists() {
        return new File(getSettingsDirectory() + File.separator + prefsFileName).exists();
    }

    @VisibleForTesting
    public SettingsStorage getPrimaryStore() {
        ensureStoresReady();
        return primaryStore;
    }

    @VisibleForTesting
    public IndexedListStore getListStore() {
        ensureStoresReady();
        return listStore;
    }

    public final void ensureStoresReady() {
        // Both stores are rebuilt if either one is null, so after initStores both refer to new
        // objects.
        if (primaryStore == null || listStore == null) {
            initStores();
        }
    }

    public void reset() {
        // Clears single values and flushes the list store without notifying any listener.
        getPrimaryStore().clear();
        getListStore().flush();
    }

    public void initStores() {
        primaryStore = new SharedPrefsStorage(android.preference.PreferenceManager.getDefaultSharedPreferences(context));
        listStore = new IndexedListStore(new SharedPrefsStorage(
                context.getSharedPreferences("LISTS", Context.MODE_PRIVATE)));
    }

    public final String getSettingsDirectory() {
        return "/data/data/" + packageName + "/shared_prefs";
    }

    @NonNull
    public JsonStore getStoreCache() {
        return this.storeCache;
    }

    /**
     * A ListMarker instance in the map passed to setValues means the setting should be deleted.
     */
    public static class ListMarker {
    }
}
