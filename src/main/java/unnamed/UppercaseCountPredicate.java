/*
 * Accepts a string that holds at least minUpperCount uppercase characters.
 */
package unnamed;

public class UppercaseCountPredicate implements Predicate<String> {
	public final int minUpperCount;

	public UppercaseCountPredicate(int minUpperCount) {
		this.minUpperCount = minUpperCount;
	}

	@Override
	public boolean matches(String password) {
		// Counts chars by Character.isUpperCase, so "AbC" counts 2; null counts 0 and passes only
		// when minUpperCount is 0 or less.
		int upperCount = 0;
		if (password != null) {
			for (char ch : password.toCharArray()) {
				if (Character.isUpperCase(ch)) {
					upperCount++;
				}
			}
		}

		return upperCount >= minUpperCount;
	}
}
