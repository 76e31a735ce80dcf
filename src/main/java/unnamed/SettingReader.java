/*
 * Reads a node's text value and falls back to the caller's default when the text is blank for
 * strings, or null or unparsable for longs.
 */
package unnamed;

public class SettingReader {

    public static String getStringOrDefault(XmlNode node, String defaultValue) {
        String value = node.getValue();
        return StringUtils.isBlank(value) ? defaultValue : value;
    }

    public static long getLongOrDefault(XmlNode node, long defaultValue) {
        String value = node.getValue();

        if (value != null) {
            try {
                // For example, "42" gives 42, while "4x" throws and the default is returned
                // unchanged.
                defaultValue = Long.valueOf(value);
            } catch (NumberFormatException e) {
                // use the default value
            }
        }

        return defaultValue;
    }
}
