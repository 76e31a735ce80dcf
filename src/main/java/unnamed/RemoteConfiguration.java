/*
 * Turns a remote configuration string into a map of typed settings. parseConfiguration reads the
 * outer JSON and hands its "data" string to parseData, which decodes it with NativeCodec and
 * parses it as a JSON object into lists of values. Only keys known to ItemRegistry are kept, and
 * each value is converted according to its setting's type.
 */
package unnamed;

import com.quanorix.ems2.nativeapi.common.NativeCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfiguration {

    public Map<ConfigSetting<?>, Object> settings;

    public RemoteConfiguration(long date, Map<ConfigSetting<?>, Object> settings) {
        // The date argument is not kept; only the settings map is stored, and getSettings returns
        // this same map.
        this.settings = settings;
    }

    /**
     * Parse data that accompanies element "configuration"
     *
     * @param editedData Data from configuration
     * @return parsed data in map format
     */
    public static Map<String, List<Object>> parseData(String editedData) {
        Map<String, List<Object>> result = new HashMap<>();

        // Any failure in decoding or parsing is swallowed, leaving the entries collected so far.
        try {
            byte[] encodedData = editedData.getBytes();
            String data = NativeCodec.decodeBase64(encodedData);

            JSONObject rootObject = new JSONObject(data);
            Iterator<String> keyIterator = rootObject.keys();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();

                // Arrays become lists in index order; any other value becomes a one-element list.
                // Example: {"a":[1,2],"b":"x"} gives a=[1,2] and b=["x"].
                Object value = rootObject.get(String.valueOf(key));
                if (value instanceof JSONArray) {
                    result.put(key, toList((JSONArray) value));
                } else {
                    List<Object> values = new ArrayList<>(1);
                    values.add(value);

                    result.put(key, values);
                }

            }
        } catch (Exception ignore) {
            // Ignore
        }

        return result;
    }

    /**
     * Parse remote configuration
     *
     * @param editedConfig JSON configuration to parse
     * @return instance of RemoteConfiguration
     */
    public static RemoteConfiguration parseConfiguration(String editedConfig) {
        RemoteConfiguration config = null;

        // Blank input, or any exception below, yields null rather than a partial configuration.
        if (!StringUtils.isBlank(editedConfig)) {
            try {
                Map<ConfigSetting<?>, Object> newSettings = new HashMap<>();
                Map<String, ConfigSetting<?>> registry = new ItemRegistry().getRegistry();
                JSONObject rootObject = new JSONObject(editedConfig).getJSONObject("configuration");

                Map<String, List<Object>> parsedData = parseData(rootObject.getString("data"));
                for (Map.Entry<String, List<Object>> entry : parsedData.entrySet()) {
                    ConfigSetting<?> configSetting = registry.get(entry.getKey());

                    // Keys unknown to the registry and empty value lists are skipped.
                    if (configSetting == null) {
                        continue;
                    }

                    List<Object> values = entry.getValue();
                    if (values == null || values.isEmpty()) {
                        continue;
                    }

                    Object result;
                    // ReadyState types take the whole list; CallbackRegistry2 types take only the
                    // first element, which must be a JSONObject; all other types take the first
                    // element.
                    if (ReadyState.class.isAssignableFrom(configSetting.getValueType())) {
                        // Use parser for model list
                        result = JsonModelUtils.parseModelList(configSetting.getValueType(), values);
                    } else if (CallbackRegistry2.class.isAssignableFrom(configSetting.getValueType())) {
                        JSONObject value = (JSONObject) values.get(0);
                        result = JsonModelUtils.parseModel(configSetting.getValueType(), value);
                    } else {
                        result = values.get(0);

                        if (configSetting.getValueType() == Boolean.class) {
                            // Scalar values are expected as strings: "1" becomes true and any
                            // other integer false, while a non-numeric string throws and makes the
                            // whole method return null.
                            result = (Integer.parseInt((String) result) == 1) ? Boolean.TRUE : Boolean.FALSE;
                        } else if (configSetting.getValueType() == Integer.class) {
                            result = Integer.parseInt((String) result);
                        } else if (configSetting.getValueType() == Long.class) {
                            result = Long.parseLong((String) result);
                        }
                    }

                    if (result != null) {
                        newSettings.put(configSetting, result);
                    }
                }

                // A missing "date" also throws here, so the result is null even when every setting
                // parsed.
                config = new RemoteConfiguration(rootObject.getLong("date"), newSettings);
            } catch (Exception ignore) {
                // Ignore
            }
        }

        return config;

    }

    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new LinkedList<>();

        // Copies each array element in index order.
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }

        return list;
    }

    public Map<ConfigSetting<?>, Object> getSettings() {
        return settings;
    }
}
