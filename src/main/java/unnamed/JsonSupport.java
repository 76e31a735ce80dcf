package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reading of the JSON documents the app downloads: the document itself and its version.
 */
public class JsonSupport {

    /**
     * Text that is no JSON object gives an empty object, whose version reads as 0.
     */
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static int readVersion(JSONObject object) {
        return object.optInt("version", 0);
    }
}
