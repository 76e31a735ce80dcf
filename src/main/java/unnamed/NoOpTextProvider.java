/*
 * Ignores the given text source and returns an empty string on every call.
 */
package unnamed;

public final class NoOpTextProvider {

    public static String getText(TextSource textSource) {
        return "";
    }
}
