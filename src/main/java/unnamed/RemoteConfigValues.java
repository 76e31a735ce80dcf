/*
 * Parses newline-separated key=value lines into a map of long values and keeps the input text. A
 * parsed chs_reply of 4, or equal to the current alternateReply, counts as a valid reply.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigValues {

    /**
     * Mutable and static, so a change affects every instance's hasValidReply check.
     */
    public static long alternateReply = 5;

    public Map<String, Long> values = new HashMap<>();

    public String text;

    public RemoteConfigValues(String s) {

        if (!StringHelper.isBlank(s)) {
            this.text = s;
        } else {
            // Blank input is stored as an empty string.
            this.text = "";
        }
    }

    public static final RemoteConfigValues EMPTY = new RemoteConfigValues("");

    public static RemoteConfigValues parse(String text, String extra) {

        RemoteConfigValues values = new RemoteConfigValues(text);

        if (StringHelper.isBlank(text)) {
            // Early termination
            return values;
        }

        String[] lines = text.split("\n");

        for (String line : lines) {
            // Lines without exactly one '=' are skipped; e.g. "a=1" gives a mapped to 1, while
            // "a=1=2" and "a=" are ignored.
            String[] keyValue = line.split("=");
            if (keyValue.length == 2) {
                try {
                    String key = keyValue[0];
                    // A non-numeric value throws here, is logged and the line skipped; a repeated
                    // key overwrites the earlier value.
                    long value = Long.parseLong(keyValue[1]);
                    if (!StringHelper.isBlank(key)) {
                        values.values.put(key, value);
                    }
                } catch (Exception e) {
                    Logger2.logErrorValues(RemoteConfigParser.class, keyValue, e);
                }
            }
        }

        return values;
    }

    public String getText() {
        return text;
    }

    public long getChsReply() {
        // A missing key reads as 0, which is invalid unless alternateReply is set to 0.
        long result = values.containsKey("chs_reply") ? values.get("chs_reply") : 0;
        return result;
    }

    public boolean hasValidReply() {
        final long reply = getChsReply();

        return reply == 4 || reply == alternateReply;
    }
}
