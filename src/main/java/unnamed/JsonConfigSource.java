/*
 * Turns a JSON object into a ServerEntry of key/value items that getData exposes as the
 * config-engine source. Each scalar value becomes one item through String.valueOf. Each array
 * yields one item per element's "value" string, built with true as the second argument. On any
 * exception config keeps its previous value and parseConfig returns false.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigSource implements ThreatReader {
  public ServerEntry config;

  @Override
  public ResultStore getSource() {
    return ResultStore.CONFIG_ENGINE;
  }

  @Override
  public ServerEntry getData() {
    return config;
  }

  public final List<String> parseStringValues(JSONArray array) {
    List<String> values = new LinkedList<>();
    for (int i = 0; i < array.length(); i++) {
      try {
        // Elements lacking a "value" key are skipped; a non-object element or non-string value
        // throws ClassCastException, which escapes to parseConfig's catch and fails the whole
        // parse.
        values.add((String) ((JSONObject) array.get(i)).get("value"));
      } catch (JSONException ignored) {
      }
    }
    return values;
  }

  public boolean parseConfig(JSONObject jsonConfigObject) {
    List<ServerEntry.Item> entries = new LinkedList<>();
    boolean success = true;
    try {
      Iterator<String> keys = jsonConfigObject.keys();

      while (keys.hasNext()) {
        String key = keys.next();
        Object value = jsonConfigObject.get(key);
        if (value != null) {
          if (value instanceof JSONArray) {
            for (String strValue : parseStringValues((JSONArray) value)) {
              entries.add(new ServerEntry.Item(key, true, strValue));
            }
          } else {
            entries.add(new ServerEntry.Item(key, String.valueOf(value)));
          }
        }
      }

      // config is replaced only after every key parsed, so a failure part way never leaves a
      // partial entry.
      config = new ServerEntry(entries);
    } catch (Exception e) {
      Logger2.logDebug(JsonConfigSource.class, "${1328}", e);
      success = false;
    }

    return success;
  }
}
