package unnamed;

import androidx.annotation.NonNull;

/**
 * Container to ease passing around a tuple of two objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 *
 */
public class Pair2<F, S> {
	public final F first;
	public final S second;

	/**
	 * Constructor for a Pair2.
	 *
	 * @param first   the first object in the Pair2
	 * @param second  the second object in the pair
	 */
	public Pair2(F first, S second) {
		this.first = first;
		this.second = second;
	}

	/*
	 * Checks the two objects for equality by delegating to their respective
	 * {@link Object#equals(Object)} methods.
	 *
	 * @param o the {@link Pair2 Pair2&lt;F, S&gt;} to which this one is to be compared
	 * @return {@code true} if the underlying objects of the Pair2 are both considered
	 *         equals()
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair2)) {
			return false;
		}
		Pair2<?,?> p = (Pair2<?,?>) o;
		// Both elements are compared through the null-tolerant helper, so pairs holding nulls
		// compare equal when both sides are null.
		return NullSafe.equalsSafe(p.first, this.first) && NullSafe.equalsSafe(p.second, this.second);
	}

	/**
	 * Compute a hash code using the hash codes of the underlying objects
	 *
	 * @return a hashcode of the Pair2
	 */
	@Override
	public int hashCode() {
		// XOR of element hashes: null counts as 0, and swapped pairs such as (a, b) and (b, a) get
		// the same hash.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}

	/**
	 * Similar to {@link Object#toString()}.  Returns a string of the format {@code Pair{%s %s}},
	 * using the values returned by the {@code toString()} of the two {@code Pair2} elements.
	 */
	@Override
	@NonNull
	public String toString() {
		return "Pair{" + this.first + " " + this.second + "}";
	}
}
