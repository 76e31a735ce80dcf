/*
 * Static helpers: a shared equality predicate built on Objects.equals that can be cast to any
 * element type, and a check that an int is positive.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.functions.BiPredicate;

public final class Objects2 {

	public static final BiPredicate<Object, Object>
			EQUALS_COMPARATOR = new ObjectEqualsComparator();

	@SuppressWarnings("unchecked")
	public static <T> BiPredicate<T, T> equalsComparator() {
		// One shared instance serves every T, since test only passes both arguments to
		// Objects.equals.
		return (BiPredicate<T, T>)EQUALS_COMPARATOR;
	}

	public static int checkPositive(int value, String name) {
		// Zero fails as well. For example, checkPositive(0, "n") throws with "n > 0 required but
		// it was 0".
		if (value <= 0 ) {
			throw new IllegalArgumentException(name + " > 0 required but it was " + value);
		}
		return value;
	}

	public static final class ObjectEqualsComparator implements BiPredicate<Object, Object> {

		@Override
		public boolean test(Object o1, Object o2) {
			return Objects.equals(o1, o2);
		}
	}
	
}
