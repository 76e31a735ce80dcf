/*
 * Holds two strings as a mutable pair; the fields of the shared EMPTY instance are public, so any
 * holder can change them.
 */
package unnamed;

public class StringPair2 {
	public static final StringPair2 EMPTY = new StringPair2("", "");

	public String first;
	public String second;

	public StringPair2(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String getSecond() {
		return second;
	}

	public String getFirst() {
		return first;
	}
}
