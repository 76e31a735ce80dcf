package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Builds JSON payload using {@link ValueSource} instances as property values. This allows to
 * conditionally exclude properties based on results of value sources.
 */
public class JsonPayloadBuilder {

    public Map<String, ValueSource> properties;

    /**
     * Creates JSON payload builder instance.
     */
    public JsonPayloadBuilder() {
        // ConcurrentHashMap rejects null keys and values, and its iteration order is not fixed, so
        // the JSON property order is not fixed either.
        properties = new ConcurrentHashMap<>();
    }

    /**
     * Puts property into the JSON payload.
     *
     * @param key   Property key.
     * @param value Property source.
     * @return This instance for builder methods chaining.
     */
    public JsonPayloadBuilder putProperty(String key, ValueSource value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Creates JSON object from the provided properties. Properties whose source has no value,
     * whose key is blank, or whose value is null or a blank string are excluded.
     *
     * @return Built {@link JSONObject} instance, or null if no property was written or building failed.
     */
    public JSONObject toJson(){
        try{
            JSONStringer stringer = new JSONStringer().object();
            boolean validPayload = false;
            for(Map.Entry<String, ValueSource> entry : properties.entrySet()){
                // The value is fetched only when the source reports that it has one.
                if(entry.getValue().hasValue()){
                    Object value = entry.getValue().getValue();
                    if(!StringUtils.isBlank(entry.getKey()) &&
                            value != null && (!(value instanceof String) || !StringUtils.isBlank((String)value)))
                    {
                        stringer.key(entry.getKey()).value(value);
                        validPayload = true;
                    }
                }
            }
            stringer.endObject();
            // If nothing was written, null is returned instead of an empty object.
            if(validPayload) {
                return new JSONObject(stringer.toString());
            }
        } catch(JSONException e){
            ActivityLogger.getInstance().forClass(UiEventJsonBuilder.class).withThrowable(e).log("${1413}");
        }
        return null;
    }
}
