package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * <code>SharedPrefsStorage</code> implement access to storage for application
 * configuration data. Data can be read and written to storage. For read data into
 * <code>SettingsManager</code> is used special type <code>ConfigSetting<></code>
 * which carry information about key and default value.
 * <p>
 * Required data are filled to <code>SettingsManager</code> and this class is
 * responsible for access to storage and return of given data. If returned data to
 * <code>SettingsManager</code> are wrong data types then exception is raised. This
 * exception is caught in method <code>getValue</code> and stored data are
 * invalidated and replaced by default value.
 */

@SuppressLint("CommitPrefEdits")
public final class SharedPrefsStorage implements SettingsStorage {

    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public boolean autoCommit = true;
    public HashMap<ConfigSetting, CallbackRegistry2> objectCache = new HashMap<ConfigSetting, CallbackRegistry2>();

    public SharedPrefsStorage(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    @Override
    public void disableAutoCommit() {
        autoCommit = false;
    }

    @Override
    public void enableAutoCommit() {
        autoCommit = true;
        commit();
    }

    @Override
    public void commit() {
        editor.commit();
    }

    @Override
    public void clear() {
        editor.clear();
        commitIfNeeded();
    }

    @Override
    public void remove(String key) {
        this.editor.remove(key);

        for (ConfigSetting item : objectCache.keySet()) {
            if (item.getKey().equals(key)) {
                objectCache.remove(item);
                break;
            }
        }

        commitIfNeeded();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        this.editor.putInt(key, value);

        commitIfNeeded();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.editor.putInt(key, value ? 1 : 0);

        commitIfNeeded();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        int defaultInt = -1;
        defaultInt = preferences.getInt(key, -1);

        boolean returnValue = defaultValue;
        if (defaultInt != -1) {
            returnValue = defaultInt == 1;
        }

        return returnValue;
    }

    @Override
    public void putLong(String name, long value) {
        editor.putLong(name, value);

        commitIfNeeded();
    }

    @Override
    public long getLong(String name, long defaultValue) {
        return preferences.getLong(name, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        this.editor.putString(key, value);

        commitIfNeeded();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putObject(ConfigSetting<CallbackRegistry2> aSET, CallbackRegistry2 object) {
        String strData = XmlSerializer.serializeObject(object);

        if (!StringUtils.isBlank(strData)) {
            editor.putString(aSET.getKey(), strData);
        } else {
            editor.remove(aSET.getKey());
        }

        objectCache.put(aSET, object);

        commitIfNeeded();
    }

    public CallbackRegistry2 getOrCreateObject(ConfigSetting<? extends CallbackRegistry2> aSET) {
        CallbackRegistry2 configSetting;

        if (objectCache.containsKey(aSET)) {
            // object is in cache, so we will return it from here
            configSetting = objectCache.get(aSET);
        } else {
            // we can try to get data from shared preferences
            String strData = preferences.getString(aSET.getKey(), "");

            configSetting = XmlSerializer.parseObject((Class<? extends CallbackRegistry2>) aSET.getValueType(), strData);

            if (configSetting != null) {
                objectCache.put(aSET, configSetting);
            }
        }
        if (configSetting == null) {
            // fall back to the setting's default value
            configSetting = aSET.getValue();
            objectCache.put(aSET, configSetting);
        }

        return configSetting;
    }

    @Override
    public Object getValue(ConfigSetting<?> aConfigurationValue) {
        Object returnValue = null;
        try {
            if (aConfigurationValue.getValueType() == String.class) {
                returnValue = getString(aConfigurationValue.getKey(), (String) aConfigurationValue.getValue());
            } else if (aConfigurationValue.getValueType() == Integer.class) {
                returnValue = getInt(aConfigurationValue.getKey(), (Integer) aConfigurationValue.getValue());
            } else if (aConfigurationValue.getValueType() == Long.class) {
                returnValue = getLong(aConfigurationValue.getKey(), (Long) aConfigurationValue.getValue());
            } else if (aConfigurationValue.getValueType() == Boolean.class) {
                returnValue = getBoolean(aConfigurationValue.getKey(), (Boolean) aConfigurationValue.getValue());
            } else if (aConfigurationValue.getValueType() == Float.class) {
                returnValue = getFloat(aConfigurationValue.getKey(), (Float) aConfigurationValue.getValue());
            } else if (aConfigurationValue.getValueType().isEnum()) {
                returnValue = getEnum(
                        (ConfigSetting<? extends Enum>) aConfigurationValue, (Enum) aConfigurationValue.getValue());
            } else if (CallbackRegistry2.class.isAssignableFrom(aConfigurationValue.getValueType())) {
                returnValue = getOrCreateObject((ConfigSetting<CallbackRegistry2>) aConfigurationValue);
            }
        } catch (ClassCastException ex) {
            Logger2.logWarningValues(SharedPrefsStorage.class, "${143}",
                    aConfigurationValue.getKey(), "${144}", ex);

            returnValue = aConfigurationValue.getValue();

            remove(aConfigurationValue.getKey());
        }

        return returnValue;
    }

    /**
     * Stores value for the setting's key according to the setting's value type.
     *
     * @param aConfigurationValue setting identifying key and value type
     * @param value               value to store
     */
    @Override
    public void setValue(ConfigSetting<?> aConfigurationValue, Object value) {
        if (aConfigurationValue.getValueType() == String.class) {
            putString(aConfigurationValue.getKey(), (String) value);
        } else if (aConfigurationValue.getValueType() == Integer.class) {
            putInt(aConfigurationValue.getKey(), (Integer) value);
        } else if (aConfigurationValue.getValueType() == Long.class) {
            putLong(aConfigurationValue.getKey(), (Long) value);
        } else if (aConfigurationValue.getValueType() == Boolean.class) {
            putBoolean(aConfigurationValue.getKey(), (Boolean) value);
        } else if (aConfigurationValue.getValueType() == Float.class) {
            putFloat(aConfigurationValue.getKey(), (Float) value);
        } else if (aConfigurationValue.getValueType().isEnum()) {
            putString(aConfigurationValue.getKey(), ((Enum<?>) value).name());
        } else if (CallbackRegistry2.class.isAssignableFrom(aConfigurationValue.getValueType())) {
            putObject((ConfigSetting<CallbackRegistry2>) aConfigurationValue, (CallbackRegistry2) value);
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        this.editor.putFloat(key, value);

        commitIfNeeded();
    }

    /**
     * Return enum value from string saved in shared preferences. If for this key
     * does not exist record in shared preferences then return value is equal to
     * given default value.
     *
     * @param aSET         key for searching value in shared preferences
     * @param defaultValue default enum value if value for key aSET is not stored in
     *                     shared preferences
     * @return enum value given by code
     */
    @Override
    public Enum<?> getEnum(ConfigSetting<? extends Enum> aSET, Enum<?> defaultValue) {

        Enum<?> resultValue = defaultValue;

        String value = preferences.getString(aSET.getKey(), "");

        if (!StringUtils.isBlank(value)) {
            try {
                resultValue = Enum.valueOf(aSET.getValueType(), value);
            } catch (IllegalArgumentException ex) {
                Logger2.logWarningValues(SharedPrefsStorage.class, "${145}",
                        aSET.getKey(), "${146}", value);
            }
        }

        return resultValue;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public final void commitIfNeeded() {
        if (autoCommit == true) {
            editor.commit();
        }
    }
}
