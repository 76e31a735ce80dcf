/*
 * Predicate that passes a string with at least minDigits digit characters and counts a null input
 * as having none. For example, "a1b22" has three digits, so it passes for minDigits 3 but not for
 * 4.
 */
package unnamed;

public class DigitCountPredicate implements Predicate<String> {

    public final int minDigits;

    public DigitCountPredicate(int minDigits) {
        this.minDigits = minDigits;
    }

    @Override
    public boolean matches(String input) {
        int count = 0;
        if (input != null) {
            for (char c : input.toCharArray()) {
                if (Character.isDigit(c)) {
                    count++;
                }
            }
        }
        return count >= minDigits;
    }
}
