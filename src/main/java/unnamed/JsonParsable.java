package unnamed;

import org.json.JSONObject;

/**
 * A value that fills itself from a JSON object.
 */
public interface JsonParsable {
    void parse(JSONObject object);
}
