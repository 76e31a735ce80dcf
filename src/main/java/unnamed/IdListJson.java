package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ids kept in the settings as a JSON array, such as the deleted activity-log entries.
 */
public final class IdListJson {

    public static List<Integer> fromJson(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<Integer> ids = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            ids.add(array.getInt(i));
        }
        return ids;
    }

    public static String toJson(List<Integer> ids) {
        return new JSONArray(ids).toString();
    }
}
