/*
 * Config value that returns its text only when mode is non-zero; mode 0 returns an empty string
 * without checking the text.
 */
package unnamed;

public class OptionalString implements ConfigValue {
    public final String text;
    public final int mode;

    public OptionalString(String str, int i) {
        this.text = str;
        this.mode = i;
    }

    @Override
    public String getText() {
        if (this.mode == 0) {
            return "";
        }
        requireText();
        return this.text;
    }

    public final void requireText() {
        if (this.text != null) {
            return;
        }
        // A null text in a non-zero mode throws IllegalArgumentException instead of returning
        // null.
        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
    }
}
