/*
 * Turns settings JSON into a map from ConfigSetting objects to typed values. parsePolicy is the
 * entry point: it picks the policy or configuration block and hands it to parseValues. parseValues
 * flattens that block through parseSettings into setting names with lists of raw values, then
 * matches each name against the given categories and converts its value by the setting's value
 * type. A policy's data_to_reset block goes through parseResetSettings, whose markers replace any
 * parsed value for the same setting. Errors end parsing quietly and leave whatever was gathered so
 * far.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {
    /**
     * Parses the json object and puts all settings together. If a setting is an array, its value will be a List of objects. If not,
     * value will be List of length 1 with the object
     */
    public final Map<String, List<Object>> parseSettings(JSONObject settingsObj) {
        // Keys from every language block share one map, so a key that appears under two languages
        // keeps only the value seen last.
        Map<String, List<Object>> settings = new HashMap<>();
        // Any failure, such as a language entry without a settings object, stops the walk and
        // returns what was collected up to then.
        try {
            for (Iterator<String> langIterator = settingsObj.keys(); langIterator.hasNext(); ) {
                String lang = langIterator.next();
                JSONObject settingsByLangs = settingsObj.getJSONObject(lang).getJSONObject("settings");
                for (Iterator<String> it = settingsByLangs.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = settingsByLangs.get(key);
                    // Wrapping scalars in a one-element list lets callers read every setting the
                    // same way, e.g. "a": 5 becomes [5] and "b": [1, 2] becomes [1, 2].
                    if (value instanceof JSONArray) {
                        settings.put(key, toList((JSONArray) value));
                    } else {
                        List<Object> list = new ArrayList<>(1);
                        list.add(value);
                        settings.put(key, list);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return settings;
    }

    public Map<ConfigSetting<?>, Object> parsePolicy(String json,
                                                     Map<SettingsCategories, Map<String, ConfigSetting<?>>> configSettings) {
        Map<ConfigSetting<?>, Object> settings = new HashMap<>();
        if (json == null) {
            return settings;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            // A policy takes precedence if both blocks are present; a document with neither, or
            // malformed JSON caught below, yields an empty map.
            if (jsonObject.has("policy")) {
                JSONObject policy = jsonObject.getJSONObject("policy");
                JSONObject data = policy.getJSONObject("data");
                settings =
                        parseValues(data.getJSONObject("eesa"), configSettings); // Always grab main data block and fail if no settings
                try { // If there is data_to_reset settings block append them. Fail silently here.
                    Object dataToReset;

                    // get throws when the key is missing, which the inner catch turns into no
                    // reset entries while keeping the main settings.
                    dataToReset = policy.get("data_to_reset");
                    if (dataToReset instanceof JSONObject) {
                        // putAll runs after the main block, so a setting listed in both ends up
                        // with the reset marker instead of its parsed value.
                        settings.putAll(parseResetSettings(((JSONObject) dataToReset).getJSONObject("eesa"), configSettings));
                    }
                } catch (JSONException ignored) {
                }
            } else if (jsonObject.has("configuration")) {
                JSONObject configuration = jsonObject.getJSONObject("configuration");
                JSONObject data = configuration.getJSONObject("data");
                // Unlike the policy path, the data object itself is passed on, so its keys are
                // read as language blocks that each hold a settings object.
                settings = parseValues(data, configSettings);
            }
        } catch (JSONException ignored) {
        }
        return settings;
    }

    /**
     * Convert JSONArray to java.util.List.
     */
    public final List<Object> toList(JSONArray array) throws JSONException {
        // Elements are copied in array order and stay as raw JSON values; nested arrays or objects
        // are not converted.
        List<Object> list = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }

    /**
     * Parses the json object and maps each ConfigSetting found in configSettings to its parsed value.
     * Parsing stops at the first failure; the values parsed until then are returned.
     */
    public final Map<ConfigSetting<?>, Object> parseValues(JSONObject settingsObj,
                                                      Map<SettingsCategories, Map<String, ConfigSetting<?>>> configSettings) {
        Map<ConfigSetting<?>, Object> values = new HashMap<>();
        try {
            Map<String, List<Object>> settings = parseSettings(settingsObj);
            // Map internal setting name to ConfigSetting for later map to values.
            for (Map.Entry<String, List<Object>> entry : settings.entrySet()) {
                ConfigSetting<?> configSetting = null;
                // The first category that knows the name wins, and names unknown to every category
                // are skipped.
                for (Map<String, ConfigSetting<?>> category : configSettings.values()) {
                    configSetting = category.get(entry.getKey());
                    if (configSetting != null) {
                        Object value;
                        List<Object> entryValue = entry.getValue();
                        if (ReadyState.class.isAssignableFrom(configSetting.getValueType())) { // parse complex javabeans
                            // Model lists get the whole value list, while the single-model case
                            // below reads only the first element and needs it to be a JSON object.
                            value = JsonModelUtils.parseModelList((Class<ReadyState>) configSetting.getValueType(), entryValue);
                        } else if (CallbackRegistry2.class.isAssignableFrom(configSetting.getValueType())) { // parse complex javabeans
                            JSONObject jsonObject = (JSONObject) entryValue.get(0);
                            value = JsonModelUtils.parseModel((Class<CallbackRegistry2>) configSetting.getValueType(), jsonObject);
                        } else if (CollectionSetting.class.isAssignableFrom(configSetting.getValueType())) {
                            // The value type needs an accessible no-argument constructor; if
                            // instantiation fails, the catch below ends parsing.
                            CollectionSetting jsetVal = (CollectionSetting) configSetting.getValueType().newInstance();
                            jsetVal.setValues(entryValue);
                            value = jsetVal;
                        } else { // parse primitives
                            // Primitive values are expected as strings: a JSON number here fails
                            // the String cast and stops parsing. Booleans are true only for "1",
                            // so "0" or "2" give false; other types keep the raw JSON value.
                            value = entryValue.get(0);
                            if (configSetting.getValueType() == Boolean.class) {
                                value = Integer.parseInt((String) value) == 1; // int to bool parse
                            } else if (configSetting.getValueType() == Integer.class) {
                                value = Integer.parseInt((String) value); // string to int parse
                            } else if (configSetting.getValueType() == Long.class) {
                                value = Long.parseLong((String) value); // string to long parse
                            }
                        }
                        if (value != null) {
                            values.put(configSetting, value);
                        }
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            // Everything already put into values is still returned, so a failure on one entry
            // drops it and every entry the iteration had not reached yet.
            Logger2.logErrorValues(SettingsJsonParser.class, "${863}", exception);
        }
        return values;
    }

    /**
     * Maps each known setting of the reset block to a reset marker.
     */
    public final Map<ConfigSetting<?>, Object> parseResetSettings(JSONObject settingsObj,
                                                             Map<SettingsCategories, Map<String, ConfigSetting<?>>> configSettings) {
        Map<ConfigSetting<?>, Object> values = new HashMap<>();
        Map<String, List<Object>> parseSettings = parseSettings(settingsObj);

        ConfigSetting<?> setting = null;
        for (Map.Entry<String, List<Object>> entry : parseSettings.entrySet()) {
            for (Map<String, ConfigSetting<?>> category : configSettings.values()) {
                setting = category.get(entry.getKey());
                if (setting != null) {
                    break;
                }
            }
            if (setting != null) {
                // The marker carries no value from the JSON; only the setting's presence in the
                // reset block matters.
                values.put(setting, new SettingsRepository.ListMarker());
            }
        }
        return values;
    }
}
