package unnamed;

/**
 * Null-safe helpers for texts read from views and accessibility nodes.
 */
public final class TextHelper {

    /**
     * @return the given text, or an empty text when it is null
     */
    public static CharSequence nonNull(CharSequence text) {
        return text != null ? text : "";
    }
}
