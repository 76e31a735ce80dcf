/*
 * Writes a config result into a JSONStringer the caller owns: each distinct key becomes a field,
 * and list values become arrays of single-field objects. collectPairs first flattens the result
 * into key and value pairs, then onResult emits them, so the writer must already be inside an open
 * object when onResult runs.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONStringer;

public class JsonConfigSerializer implements ResultCallback11 {
    public JSONStringer jsonWriter;

    public JsonConfigSerializer(JSONStringer jw) {
        this.jsonWriter = jw;
    }

    @Override
    public ResultStore getSource() {
        return ResultStore.CONFIG_ENGINE;
    }

    @Override
    public void onResult(ServerEntry result) {
        try {
            for (Pair<String, Object> pair : this.collectPairs(result)) {
                Object second = pair.second;
                if (second instanceof List) {
                    this.jsonWriter.key(pair.first).array();
                    // Each list item becomes its own object, e.g. ["a", "b"] is written as
                    // [{"value":"a"},{"value":"b"}].
                    for (String value : (List<String>) second) {
                        this.jsonWriter.object();
                        this.writeField("value", value);
                        this.jsonWriter.endObject();
                    }

                    this.jsonWriter.endArray();
                } else {
                    this.writeField(pair.first, second);
                }
            }

        } catch (Exception e) {
        }
    }

    public final List<Pair<String, Object>> collectPairs(ServerEntry result) {
        List<Pair<String, Object>> pairs = new LinkedList<>();
        List<String> handledKeys = new LinkedList<>();
        for (ServerEntry.Item value : result.getItems()) {
            // Only the first item with a given key is used; for a list key, getValues supplies all
            // of that key's values at once.
            if (!handledKeys.contains(value.getKey())) {
                if (value.isList()) {
                    pairs.add(new Pair(value.getKey(), result.getValues(value.getKey())));
                } else {
                    pairs.add(new Pair(value.getKey(), value.getValue()));
                }

                handledKeys.add(value.getKey());
            }
        }

        return pairs;
    }

    public final void writeField(String name, Object value) throws JSONException {
        // A blank name writes the value with no key, which JSONStringer accepts only inside an
        // array.
        if (StringUtils.isBlank(name)) {
            this.jsonWriter.value(value);
        } else {
            this.jsonWriter.key(name).value(value);
        }

    }
}
