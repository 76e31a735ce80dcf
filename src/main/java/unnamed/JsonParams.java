/*
 * Collects key/value parameters and renders them as a JSONObject, caching the result until the
 * next put or remove.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonParams implements AnalyticsKeys {
    public Map<String, Object> values = new ConcurrentHashMap<>();

    public JSONObject cachedJson;

    public JsonParams put(String key, Object value) {
        // Blank keys, null values and blank strings are dropped without notice, yet the cache is
        // still cleared.
        if(!StringUtils.isBlank(key) && (value != null) && !(value instanceof String && StringUtils.isBlank((String) value))) {
            values.put(key, value);
        }

        cachedJson = null;
        return this;
    }

    public JsonParams remove(String key) {
        values.remove(key);
        cachedJson = null;
        return this;
    }

    /**
     * Builds JSON text with JSONStringer and parses it back, with keys in map order rather than
     * insertion order. If JSONStringer rejects a value, the error is logged and null is returned,
     * since the cache was null on entry.
     */
    public JSONObject toJson() {
        try {
            if (cachedJson == null) {
                JSONStringer stringer = new JSONStringer()
                        .object();

                for (Map.Entry<String, Object> param : values.entrySet()) {
                    stringer
                            .key(param.getKey())
                            .value(param.getValue());
                }

                stringer.endObject();

                cachedJson = new JSONObject(stringer.toString());
            }
        } catch (JSONException e) {
            ActivityLogger.get().withSource(UiEventJsonBuilder.class).withThrowable(e).log("${1394}");
        }

        return cachedJson;
    }
}
