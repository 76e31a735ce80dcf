/*
 * Parses a JSON array of steps from the "steps" property into an immutable list. A blank property
 * or any JSON error yields a null list rather than an empty one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepList {

    @Nullable public final List<Step> steps;

    public StepList(@NonNull Properties params) {
        this(parse(params.getProperty("steps")));
    }

    @Nullable
    public static List<Step> parse(@Nullable String steps) {
        if (StringUtils.isBlank(steps)) {
            return null;
        }
        List<Step> res = new LinkedList<>();
        try {
            // Any JSONException, such as a missing position or depth, logs the error and returns
            // null, discarding steps already parsed.
            JSONArray array = new JSONArray(steps);
            for (int i = 0; i < array.length(); i++) {
                JSONObject stepObject = array.getJSONObject(i);
                int position = stepObject.getInt("position");
                int depth = stepObject.getInt("depth");
                // The id is optional; a missing key gives a null id.
                res.add(stepObject.has("id")
                        ? new Step(position, depth, stepObject.getString("id"))
                        : new Step(position, depth, null));
            }
            return res;
        } catch (JSONException e) {
            ActivityLogger.getInstance().withThrowable(e).error("${882}");
            return null;
        }
    }

    @Nullable
    public List<Step> getSteps() {
        return steps;
    }

    public StepList(@Nullable List<Step> list) {
        this.steps = list;
    }

    public static class Step {
        public final int position;
        public final int depth;
        @Nullable
        public final String id;

        public Step(int position, int depth, @Nullable String id) {
            this.position = position;
            this.depth = depth;
            // getString on a JSON null gives the text "null", so that text and an empty id both
            // become null. For example, {"position":0,"depth":1,"id":"null"} gives Step(0, 1,
            // null).
            if (id == null || id.equals("null") || id.isEmpty()) {
                this.id = null;
            } else {
                this.id = id;
            }
        }

        public int getDepth() {
            return depth;
        }

        @Nullable
        public String getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }
    }

}
