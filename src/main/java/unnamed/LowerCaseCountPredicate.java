/*
 * Accepts a string with at least minLowercase lowercase characters, e.g. "abC" passes for a
 * minimum of 2; null counts as zero lowercase characters.
 */
package unnamed;

public class LowerCaseCountPredicate implements Predicate<String> {

    public final int minLowercase;

    public LowerCaseCountPredicate(int minLowercase) {
        this.minLowercase = minLowercase;
    }

    @Override
    public boolean matches(String str) {
        int lowerCase = 0;
        if (str != null) {
            for (char c : str.toCharArray()) {
                if (Character.isLowerCase(c)) {
                    lowerCase++;
                }
            }
        }
        return lowerCase >= minLowercase;
    }
}
