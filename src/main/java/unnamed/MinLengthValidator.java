/*
 * Predicate that accepts non-null strings of at least minLength characters.
 */
package unnamed;

public class MinLengthValidator implements Predicate<String> {
    public final int minLength;

    public MinLengthValidator(int i) {
        this.minLength = i;
    }

    @Override
    public boolean matches(String str) {
        // For example, with a minimum of 3, "abc" matches, while "ab" and null do not.
        return str != null && str.length() >= this.minLength;
    }
}
