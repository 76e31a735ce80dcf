/*
 * Tests whether a given span of a character sequence matches.
 */
package unnamed;

public interface CharRangeMatcher {
    boolean matchesRange(CharSequence text, int start, int end);
}
